/*
 * Holds a printer's configuration as a Realm-persisted record: four strings and a cash drawer
 * flag. Each one is exposed both as a public @JvmField field and through a plain getter and setter
 * that add no checks.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject

open class PrinterDetail : RealmObject() {

    //region Members
    @JvmField var flavor: String = ""
    @JvmField var configureAction: String = ""
    @JvmField var serviceAction: String = ""
    @JvmField var packageName: String = ""
    /**
     * The type is inferred as Boolean, false by default.
     */
    @JvmField var cashDrawerSupport = false
    //endregion

    //region Getters and Setters
    fun getFlavor(): String {
        return this.flavor
    }

    fun setFlavor(flavor: String) {
        this.flavor = flavor
    }

    fun getConfigureAction(): String {
        return this.configureAction
    }

    fun setConfigureAction(configureAction: String) {
        this.configureAction = configureAction
    }

    fun getServiceAction(): String {
        return this.serviceAction
    }

    fun setServiceAction(serviceAction: String) {
        this.serviceAction = serviceAction
    }

    fun getPackageName(): String {
        return this.packageName
    }

    fun setPackageName(packageName: String) {
        this.packageName = packageName
    }

    fun getCashDrawerSupport(): Boolean {
        return this.cashDrawerSupport
    }

    fun setCashDrawerSupport(cashDrawerSupport: Boolean) {
        this.cashDrawerSupport = cashDrawerSupport
    }
    //endregion
}
