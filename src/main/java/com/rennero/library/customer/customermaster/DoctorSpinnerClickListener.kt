/*
 * Opens the doctor selection dialog from the master form's doctor field. Before showing it, it
 * subscribes a consumer that writes the doctor published through RxDoctor back into that form.
 */
package com.rennero.library.customer.customermaster

import android.view.View
import com.rennero.library.customer.customermaster.models.RxDoctor

internal class DoctorSpinnerClickListener(val fragment: BaseMasterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        RxDoctor.instanceOf().doctorViewModelObservable
          .subscribe(DoctorViewModelConsumer(this))
        val fm = fragment.activity!!.supportFragmentManager
        val dataFragment = BaseSelectionFragment.newInstance("", "DOCTOR", true)
        val ft = fm.beginTransaction()
        dataFragment.show(ft, "doctor")
    }
}
