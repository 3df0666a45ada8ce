// Stands in for Realm's Java API (io.realm.Case): whether string conditions respect letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
