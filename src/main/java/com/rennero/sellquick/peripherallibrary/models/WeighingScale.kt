/*
 * Plain mutable holder for one weighing scale's name, actions and package.
 */
package com.rennero.sellquick.peripherallibrary.models

class WeighingScale {
    var id = 0
    var name = ""
    var configureAction = ""
    var serviceAction = ""
    var packageName = ""
}
