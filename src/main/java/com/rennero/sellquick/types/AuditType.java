/*
 * Enum of two constants whose toString returns a fixed label instead of the constant name.
 */
package com.rennero.sellquick.types;

public enum AuditType {

    CLEAR("Clear"), DELETE("Delete");

    private final String description;

    AuditType(String type) {
        this.description = type;
    }

    @Override
    public String toString() {
        return description;
    }
}
