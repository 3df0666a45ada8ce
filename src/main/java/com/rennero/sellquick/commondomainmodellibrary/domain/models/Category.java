/*
 * A product category row in Realm holding a name, a status text, a display position, a stored item
 * count and a sync timestamp. Public accessors forward to realmGet$/realmSet$ methods, which on a
 * plain instance just read and write the fields and which a RealmObjectProxy subclass can
 * override.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Category extends RealmObject
        implements com_rennero_sellquick_commondomainmodellibrary_domain_models_CategoryRealmProxyInterface {

    @PrimaryKey
    private long id;
    /**
     * A stored count, not computed from products; it keeps whatever value setItemCount last wrote.
     */
    private int itemCount;
    private String name;
    /**
     * Ordering value for display. Nothing here makes it unique, so two categories may share a
     * position.
     */
    private int displayOrder;
    private String status;
    private long syncTS;

    /**
     * A proxy subclass injects its Realm object context here; a plain instance skips the call.
     */
    public Category() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getItemCount() {
        return realmGet$itemCount();
    }

    /**
     * The setters call this.realmSet$..., which dispatches to a proxy override whenever the object
     * is a proxy subclass.
     */
    public void setItemCount(int itemCount) {
        this.realmSet$itemCount(itemCount);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        this.realmSet$status(status);
    }

    public int getDisplayOrder() {
        return realmGet$displayOrder();
    }

    public void setDisplayOrder(int displayOrder) {
        this.realmSet$displayOrder(displayOrder);
    }

    public long getSyncTS() {
        return realmGet$syncTS();
    }

    public void setSyncTS(long syncTS) {
        this.realmSet$syncTS(syncTS);
    }

    /**
     * Interface accessors that touch only the field of the same name.
     */
    @Override
    public int realmGet$displayOrder() {
        return displayOrder;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public long realmGet$syncTS() {
        return syncTS;
    }

    @Override
    public void realmSet$displayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$itemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$syncTS(long syncTS) {
        this.syncTS = syncTS;
    }
}
