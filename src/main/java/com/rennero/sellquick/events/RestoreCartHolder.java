/*
 * Unpacks a HeldCartViewModel into a cart, customer, key, doctor and salesman, which callers read
 * through getters. The constructor also attaches the configuration factory, round-off calculator
 * and reserved-cart helper from AppContext to the cart. A caller therefore gets a cart that
 * already has them set.
 */
package com.rennero.sellquick.events;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel;
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.models.ShoppingCart;
import com.rennero.sellquick.repository.HeldCartViewModel;

public class RestoreCartHolder {

    private ShoppingCart cart;
    private CustomerViewModel customer;
    private String key;
    private DoctorViewModel doctor;
    private SalesmanViewModel salesman;

    /**
     * cartView and appContext must be non-null, since both are dereferenced at once.
     */
    public RestoreCartHolder(HeldCartViewModel cartView, AppContext appContext) {
        cart = cartView.getShopppingCart();
        // The collaborators are set before any getter can hand the cart out.
        cart.setConfigFactory(appContext.configurationFactory());
        cart.setRoundOffCalculator(appContext.roundOffCalculator());
        cart.setReservedCartHelper(appContext.reservedCartHelper());
        customer = cartView.getCustomer();
        key = cartView.getKey();
        doctor = cartView.getDoctor();
        salesman = cartView.getSalesman();
    }

    public ShoppingCart getCart() {
        return cart;
    }

    public String getKey() {
        return key;
    }

    public CustomerViewModel getCustomer() {
        return customer;
    }

    public DoctorViewModel getDoctor() {
        return doctor;
    }

    public SalesmanViewModel getSalesman() {
        return salesman;
    }
}
