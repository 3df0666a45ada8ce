/*
 * Reads and writes Doctor records in a Realm database. Each method opens its own Realm instance
 * from the configuration. count, getNextIdLessThanZero and deleteTemporaryLocalDoctorss close that
 * instance before returning. The lookups and save leave it open, so the objects they return stay
 * usable. Most queries go through getDoctorObject, which keeps only doctors whose status is
 * Active, Rare or empty.
 */
package com.rennero.library.customer.customermaster.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor

import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery

class DoctorsRepository(val realmConfiguration: RealmConfiguration) {

    private val ID_FIELD_NAME = "id"
    private val MOBILE_FIELD = "mobile"
    private val NAME_FIELD = "name"
    private val EMAIL_ID_FIELD = "email"
    private val ACTIVE_STATUS = "Active"
    private val RARE_STATUS = "Rare"

    /**
     * The status comparison uses Realm's default case-sensitive match, so "active" is excluded.
     */
    private fun getDoctorObject(realm: Realm): RealmQuery<Doctor> {
        return realm.where(Doctor::class.java)
                .beginGroup()
                .equalTo("status", ACTIVE_STATUS)
                .or()
                .equalTo("status", RARE_STATUS)
                .or()
                .equalTo("status", "")
                .endGroup()
    }

    fun findAll(): List<Doctor> {
        val realm = Realm.getInstance(realmConfiguration)
        return getDoctorObject(realm)
                .findAll()
    }

    fun findById(id: Long): Doctor? {
        val realm = Realm.getInstance(realmConfiguration)
        return getDoctorObject(realm).equalTo(ID_FIELD_NAME, id).findFirst()
    }

    fun findByMobile(mobile: String): Doctor? {
        val realm = Realm.getInstance(realmConfiguration)
        return getDoctorObject(realm).contains(MOBILE_FIELD, mobile).findFirst()
    }

    fun findByName(name: String): Doctor? {
        val realm = Realm.getInstance(realmConfiguration)
        return getDoctorObject(realm).contains(NAME_FIELD, name).findFirst()
    }

    /**
     * searchBy is used directly as the field name both for matching and for sorting.
     */
    fun search(searchTerm: String, searchBy: String): List<Doctor> {
        val realm = Realm.getInstance(realmConfiguration)
        return getDoctorObject(realm)
                .beginGroup()
                .contains(searchBy, searchTerm, Case.INSENSITIVE)
                .endGroup().sort(searchBy)
                .findAll()
    }

    fun findFew(): List<Doctor> {
        val list = findAll()
        return if (list.size > 250) list.subList(0, 250) else list
    }

    fun getDefaultDoctor(): Doctor? {
        val realm = Realm.getInstance(realmConfiguration)
        return getDoctorObject(realm).equalTo("defaultDoctor", true).findFirst()
    }

    fun count(): Long {
        val realm = Realm.getInstance(realmConfiguration)
        // use closes the instance after counting, which is fine here because only a plain Long
        // leaves the block.
        return realm.use { getDoctorObject(it).count() }
    }

    fun getNextIdLessThanZero(): Long {
        val realm = Realm.getInstance(realmConfiguration)
        // The minimum is read before the instance closes; a minimum of -2 gives -3, and a null or
        // non-negative minimum gives -1.
        val minId = realm.use { it.where(Doctor::class.java).min(ID_FIELD_NAME) }
        return if (minId != null && minId.toLong() < 0) minId.toLong() - 1 else -1
    }

    fun deleteTemporaryLocalDoctorss() {
        val realm = Realm.getInstance(realmConfiguration)
        try {
            // Removes every negative-id doctor, whatever the status.
            val results = realm.where(Doctor::class.java).lessThan(ID_FIELD_NAME, 0).findAll()
            realm.beginTransaction()
            results.deleteAllFromRealm()
            realm.commitTransaction()
        } catch (e: Throwable) {
            // Cancels a half-open write so the instance is not closed mid-transaction, then
            // rethrows; finally always closes it.
            if (realm.isInTransaction) realm.cancelTransaction()
            throw e
        } finally {
            realm.close()
        }
    }

    fun save(doctor: Doctor): Doctor {
        val realm = Realm.getInstance(realmConfiguration)
        realm.beginTransaction()
        val savedDoctor = realm.copyToRealmOrUpdate(doctor)
        realm.commitTransaction()
        return savedDoctor
    }
}
