/*
 * Converts a doctor view model into the domain Doctor. It copies the descriptive fields one to one
 * and routes the id through generateCustomerId. A null view model yields null instead of an empty
 * Doctor.
 */
package com.rennero.sellquick.mappers

import com.rennero.library.customer.customermaster.CustomerController
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel

class DoctorMapper(
    private val customerController: CustomerController
) {
    fun map(doctorViewModel : DoctorViewModel?): com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor?{
        doctorViewModel ?: return null
        return com.rennero.sellquick.commondomainmodellibrary.domain.models.Doctor().also {
            doctor->
            doctor.id = generateCustomerId(doctorViewModel.id)
            doctor.name = doctorViewModel.name
            doctor.address1 = doctorViewModel.address1
            doctor.address2 = doctorViewModel.address2
            doctor.mobile = doctorViewModel.mobile
            doctor.email = doctorViewModel.email
            doctor.defaultDoctor = doctorViewModel.defaultDoctor
            doctor.gender = doctorViewModel.gender
            doctor.status = doctorViewModel.status
            doctor.registrationNo = doctorViewModel.registrationNo
        }
    }

    // Doctors without a real id get the next free negative id
    private fun generateCustomerId(doctorId: Long) : Long {
        // Zero also counts as no real id. For example, ids 0 and -3 both take the controller's
        // value, while 15 stays 15.
        if(doctorId <= 0L) {
            return customerController.getNextDocotrIdLessThanZero()
        }
        return doctorId
    }
}
