/*
 * A named formula record kept in Realm, holding a type, a script body as text, creation and update
 * timestamps as strings, and a numeric sync timestamp. Each public getter and setter delegates to
 * the matching realmGet$/realmSet$ method. A RealmObjectProxy subclass overriding those methods
 * therefore sees every access, while a plain instance just uses its fields.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class BusinessFormula extends RealmObject
        implements com_rennero_sellquick_commondomainmodellibrary_domain_models_BusinessFormulaRealmProxyInterface {
    /**
     * Primary key of type int, unlike the long keys of the other models here; it must be unique
     * among stored formulas.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String type;
    /**
     * The script text is held as-is; nothing in this class parses or runs it.
     */
    private String script;
    /**
     * Both timestamps are plain strings, and no date parsing or format check happens in this
     * class.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * A numeric sync timestamp kept apart from the string timestamps; its unit is whatever the
     * writer supplies.
     */
    private long syncTS;

    /**
     * Only a proxy subclass passes the instanceof check and injects its Realm context; a plainly
     * constructed object keeps its values in the fields below.
     */
    public BusinessFormula() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getScript() {
        return realmGet$script();
    }

    public void setScript(String script) {
        realmSet$script(script);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public long getSyncTS() {
        return realmGet$syncTS();
    }

    public void setSyncTS(long syncTS) {
        realmSet$syncTS(syncTS);
    }

    /**
     * Interface accessors listed by field name rather than in declaration order; each one only
     * reads or writes its field.
     */
    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$script() {
        return script;
    }

    @Override
    public long realmGet$syncTS() {
        return syncTS;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$script(String script) {
        this.script = script;
    }

    @Override
    public void realmSet$syncTS(long syncTS) {
        this.syncTS = syncTS;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
