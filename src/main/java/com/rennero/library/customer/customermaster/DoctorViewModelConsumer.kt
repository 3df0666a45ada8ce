/*
 * Writes a doctor emitted by RxDoctor into the owning master fragment: the name into the doctor
 * field and the model into doctorViewModel. This needs fragmentView to be initialized.
 */
package com.rennero.library.customer.customermaster

import android.widget.TextView
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel
import io.reactivex.functions.Consumer

internal class DoctorViewModelConsumer(private val listener: DoctorSpinnerClickListener) : Consumer<DoctorViewModel> {
    @Throws(Exception::class)
    override fun accept(model: DoctorViewModel?) {
        listener.fragment.fragmentView.findViewById<TextView>(R.id.default_doctor_spinner).text = model!!.name
        listener.fragment.doctorViewModel = model
    }
}
