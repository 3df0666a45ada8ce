/*
 * Reads the organization row with the lowest id from the RealmManager realm and exposes its
 * vertical, financial year bounds and tax type. The static helpers reach it through
 * appContext.organizationsRepository(). The threadSafe parameters are ignored.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Organization
import com.rennero.sellquick.utils.RealmManager
import io.realm.Realm

class OrganizationsRepository {

    /**
     * Fetches the realm from RealmManager on every call instead of holding one.
     */
    private fun getRealm(): Realm {
        return RealmManager.getRealmInstance()
    }

    companion object {
        const val ID = "id"

        @JvmStatic
        fun isPharmacyVertical(
            appContext: AppContext,
            threadSafe: Boolean = false,
        ): Boolean {
            // The comparison ignores case. With no organization the vertical name is "", so the
            // result is false.
            return getVerticalName(appContext, threadSafe).equals("PHARMACY", ignoreCase = true)
        }

        @JvmStatic
        fun getVerticalName(
            appContext: AppContext,
            @Suppress("UNUSED_PARAMETER") threadSafe: Boolean = false,
        ): String {
            return appContext.organizationsRepository().findFirst()?.verticalName ?: ""
        }
    }

    /**
     * Returns an empty string when there is no organization or the field is null; the same holds
     * for getFinancialYearEnd.
     */
    fun getFinancialYearStart(): String = findFirst()?.financialYearStart ?: ""

    fun getFinancialYearEnd(): String = findFirst()?.financialYearEnd ?: ""

    fun findFirst(): Organization? {
        return getRealm().where(Organization::class.java)
            .sort(ID)
            .findFirst()
    }

    fun findId(): Long {
        // Throws NullPointerException when no organization row exists.
        return findFirst()!!.id
    }

    fun getTaxType(
        @Suppress("UNUSED_PARAMETER") threadSafe: Boolean = false,
    ): String {
        // Throws when there is no organization or its taxType is null, whereas isGvat returns
        // false in both cases.
        return findFirst()!!.taxType!!
    }

    fun isGvat(
        @Suppress("UNUSED_PARAMETER") threadSafe: Boolean = false,
    ): Boolean {
        val taxType = findFirst()?.taxType
        // The comparison is exact and case-sensitive, so "gvat" gives false.
        return taxType == "GVAT"
    }
}
