/*
 * Carries the customer picked in a selection, optionally with a doctor, and a tag naming the
 * caller, so a receiver can tell which request this result answers.
 */
package com.rennero.library.customer.customermaster.events;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel;

public class CustomerSelectionCompleteEvent {
    private CustomerViewModel customer;
    /**
     * Stays null when the two-argument constructor is used, so readers of getDoctor must allow for
     * no doctor.
     */
    private DoctorViewModel doctor;
    private final String tag;

    public CustomerSelectionCompleteEvent(CustomerViewModel customer, String tag) {
        this.customer = customer;
        this.tag = tag;
    }

    public CustomerSelectionCompleteEvent(CustomerViewModel customer, DoctorViewModel doctor, String tag) {
        this.customer = customer;
        this.doctor = doctor;
        this.tag = tag;
    }

    public CustomerViewModel getCustomer() {
        return customer;
    }

    public DoctorViewModel getDoctor() {
        return doctor;
    }

    public String getCaller() {
        return tag;
    }

}
