/*
 * Mutable holder for one printer's settings: an integer id, a name, two action strings, a package
 * name and a cash-drawer flag, each with a getter and setter. Until they are set, fields hold 0,
 * null or false. PrintersRepository finds a printer by comparing this name.
 */
package com.rennero.sellquick.peripherallibrary.models;

/**
 * @Description Created for holding printer information
 */
public class Printer {
    private int id;
    /**
     * Matched exactly and case-sensitively by PrintersRepository.getPrinterDetail, where a null
     * name throws NullPointerException.
     */
    private String name;
    private String configureAction;
    private String serviceAction;
    private String packageName;
    private boolean cashDrawerSupport;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getConfigureAction() {
        return configureAction;
    }

    public void setConfigureAction(String configureAction) {
        this.configureAction = configureAction;
    }

    public String getServiceAction() {
        return serviceAction;
    }

    public void setServiceAction(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isCashDrawerSupport() {
        return cashDrawerSupport;
    }

    public void setCashDrawerSupport(boolean cashDrawerSupport) {
        this.cashDrawerSupport = cashDrawerSupport;
    }
}
