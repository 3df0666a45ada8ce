/*
 * Orders values that must be Pairs by their second component, compared as strings.
 */
package com.rennero.library.customer.customermaster

import kotlin.Pair

internal class StateSpinnerComparator<T> : Comparator<T> {
    override fun compare(state1: T, state2: T) = compareValues(((state1 as Pair<*, *>).second as String), ((state2 as Pair<*, *>).second as String))
}
