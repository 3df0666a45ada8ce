/*
 * Lets a mutable list take a whole ArrayList through addAll.
 */
package com.rennero.sellquick.modals

import java.util.ArrayList

internal fun <E> MutableList<E>.add(element: ArrayList<E>) {
    addAll(element)
}
