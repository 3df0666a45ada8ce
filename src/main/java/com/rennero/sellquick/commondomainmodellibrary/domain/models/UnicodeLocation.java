/*
 * A Realm model of a location, written in Java as private fields whose getters and setters read
 * and assign them directly, without any checks. The primary key is id, which is kept apart from
 * locationId. The text fields start as empty strings and syncTS starts at zero.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UnicodeLocation extends RealmObject {
    /**
     * Realm treats id as the primary key, so two rows cannot share an id; locationId has no such
     * rule and may repeat.
     */
    @PrimaryKey
    private long id;
    private long locationId;
    private String name = "";
    private String address = "";
    private String city = "";
    private String countryName = "";
    private String state = "";
    private long syncTS;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters accept null, so the empty-string defaults hold only until a null is assigned.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getSyncTS() {
        return syncTS;
    }

    public void setSyncTS(long syncTS) {
        this.syncTS = syncTS;
    }
}
