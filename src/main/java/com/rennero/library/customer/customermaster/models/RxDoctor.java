/*
 * Relays chosen doctors to listeners through one PublishSubject: setDoctorViewModel pushes values
 * and the getter exposes that same subject, so subscribers see only values pushed after they
 * subscribe.
 */
package com.rennero.library.customer.customermaster.models;

import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxDoctor {

    private static RxDoctor instance;
    private PublishSubject<DoctorViewModel> doctorViewModel;

    public RxDoctor() {
        doctorViewModel = PublishSubject.create();
    }


    /**
     * Lazily creates the shared instance; the public constructor still allows separate instances
     * with their own subjects.
     */
    public static RxDoctor instanceOf() {
        if (instance == null) {
            instance = new RxDoctor();
        }
        return instance;
    }

    public void setDoctorViewModel(DoctorViewModel doctorViewModel) {
        this.doctorViewModel.onNext(doctorViewModel);
    }

    public Observable<DoctorViewModel> getDoctorViewModelObservable() {
        return doctorViewModel;
    }
}
