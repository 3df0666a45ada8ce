/*
 * Carries one total amount, set once at construction and read through the only getter.
 */
package com.rennero.sellquick.events;

public class UpdatePayButtonEvent {

    private double totalAmount;

    public UpdatePayButtonEvent(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
