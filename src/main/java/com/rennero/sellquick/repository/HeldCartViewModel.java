/*
 * Holds a saved cart as a list of line items plus the customer, doctor, salesman, mode and keys
 * that go with it. Being Serializable, it is turned into bytes and back by ShoppingCartRepository,
 * which sets key and cartKey to the same store key. An attached ShoppingCart, when present,
 * supplies the total amount.
 */
package com.rennero.sellquick.repository;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel;
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel;
import com.rennero.sellquick.models.ShoppingCart;
import com.rennero.sellquick.models.ShoppingCartLineItem;

import java.io.Serializable;
import java.util.ArrayList;

public class HeldCartViewModel extends ArrayList<ShoppingCartLineItem> implements Serializable {
    /**
     * Kept fixed so that carts stored earlier still deserialize after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    private String key, description, saleDate, cartUuid;
    private String cartMode;
    private CustomerViewModel customer;
    private SalesmanViewModel salesman;
    private double totalAmount;
    private DoctorViewModel doctor;
    private String cartKey;

    public ShoppingCart shopppingCart;


    /**
     * Counts line-item entries in the list, not quantities.
     */
    public int getTotalProducts() {
        return this.size();
    }
    public String getSaleDate() {
        return saleDate;
    }
    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }
    public double getTotalAmount() {
        // Prefers the attached cart's live total; the stored totalAmount is used only when no
        // ShoppingCart is set.
        return shopppingCart != null ? shopppingCart.getTotalAmount() : totalAmount;
    }
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
    /**
     * Used by ShoppingCartRepository.pendingCart as the empty result when no pending cart is
     * stored.
     */
    public HeldCartViewModel() {}

    public SalesmanViewModel getSalesman() {
        return salesman;
    }

    public void setSalesman(SalesmanViewModel salesman) {
        this.salesman = salesman;
    }

    /**
     * Sets only key; cartKey stays null until setCartKey is called.
     */
    public HeldCartViewModel(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public CustomerViewModel getCustomer() {
        return customer;
    }

    /**
     * Returns the same single customer as getCustomer.
     */
    public CustomerViewModel getCustomers() {
        return customer;
    }

    public void setCustomer(CustomerViewModel customer) {
        this.customer = customer;
    }

    public String getCartUuid() {
        return cartUuid;
    }

    public void setCartUuid(String cartUuid) {
        this.cartUuid = cartUuid;
    }
    public void setShopppingCart(ShoppingCart shopppingCart) {
        this.shopppingCart = shopppingCart;
    }

    public ShoppingCart getShopppingCart() {
        return shopppingCart;
    }

    public DoctorViewModel getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorViewModel doctor) {
        this.doctor = doctor;
    }

    public String getCartMode() {
        return cartMode;
    }

    public void setCartMode(String cartMode) {
        this.cartMode = cartMode;
    }

    public String getCartKey() {
        return cartKey;
    }

    public void setCartKey(String cartKey) {
        this.cartKey = cartKey;
    }
}
