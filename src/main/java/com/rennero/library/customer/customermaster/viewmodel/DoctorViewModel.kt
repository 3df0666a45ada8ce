/*
 * Holds a doctor's contact and registration fields in a serializable model. The model is built
 * from a Doctor domain object, from a raw map, or from scratch. Companion checks test that a model
 * has a non-blank name.
 */
package com.rennero.library.customer.customermaster.viewmodel

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor

import java.io.Serializable
import java.util.HashMap

import kotlin.jvm.JvmStatic

class DoctorViewModel : Serializable {


    companion object {
        private const val serialVersionUID: Long = 1L

        @JvmStatic
        fun isValidForNotifiableDrug(doctorViewModel: DoctorViewModel?): Boolean {
            // A null model, or a name that is empty or only whitespace, fails. The scheduled-drug
            // check below uses the same rule.
            return !(doctorViewModel?.name == null || doctorViewModel.name.trim() == "")
        }

        @JvmStatic
        fun isValidForScheduledDrug(doctorViewModel: DoctorViewModel?): Boolean {
            return !(doctorViewModel?.name == null || doctorViewModel.name.trim() == "")
        }
    }

    var name = ""
    var address1 = ""
    var address2 = ""

    var mobile = ""

    var email = ""

    var gender = ""
    var status = ""

    var registrationNo = ""

    var isNewCustomer = false

    var id = 0L

    var defaultDoctor: Boolean = false

    // Only a model created from scratch counts as a new customer
    constructor() {
        isNewCustomer = true
    }

    constructor(doctor: Doctor) {
        id = doctor.id
        name = doctor.name
        address1 = doctor.address1
        address2 = doctor.address2
        mobile =  doctor.mobile
        email =  doctor.email
        // A null defaultDoctor on the domain object becomes false.
        defaultDoctor = doctor.defaultDoctor ?: false
        gender = doctor.gender
        status = doctor.status
        registrationNo = doctor.registrationNo
    }

    constructor (doctor: HashMap<String, Any>) {

        // A missing key yields the text "null", so the name and addresses become "null" and
        // toLong() throws NumberFormatException for a missing id. Fields not read from the map
        // keep their empty defaults, and isNewCustomer stays false.
        id = doctor["id"].toString().toLong()
        name = doctor["name"].toString()
        address1 = doctor["address1"].toString()
        address2 = doctor["address2"].toString()
    }
}
