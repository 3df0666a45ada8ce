/*
 * One line of a ClientAudit stored in Realm: the product, the quantity and the price. Public
 * getters and setters forward to realmGet$/realmSet$ methods, which on a plain instance read and
 * write the fields directly, while a RealmObjectProxy subclass can override them.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Audit_Detail extends RealmObject
        implements com_rennero_sellquick_commondomainmodellibrary_domain_models_Audit_DetailRealmProxyInterface {
    @PrimaryKey
    private long id;
    private long productId;
    /**
     * Held as a double. AuditBuilder fills it from a line item's quantity, with negative values
     * replaced by 1.
     */
    private double quantity;
    private double price;

    /**
     * Only a proxy subclass instance passes this check and injects its Realm object context. A
     * plain new Audit_Detail() skips it and works on its own fields.
     */
    public Audit_Detail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getProductId() {
        return realmGet$productId();
    }

    public void setProductId(long productId) {
        realmSet$productId(productId);
    }

    public double getPrice() {
        return realmGet$price();
    }

    public void setPrice(double price) {
        realmSet$price(price);
    }

    public double getQuantity() {
        return realmGet$quantity();
    }

    public void setQuantity(double quantity) {
        realmSet$quantity(quantity);
    }

    /**
     * Field-level accessors required by the proxy interface; every public getter and setter above
     * routes through one of these.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$price() {
        return price;
    }

    @Override
    public long realmGet$productId() {
        return productId;
    }

    @Override
    public double realmGet$quantity() {
        return quantity;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$price(double price) {
        this.price = price;
    }

    @Override
    public void realmSet$productId(long productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$quantity(double quantity) {
        this.quantity = quantity;
    }
}
