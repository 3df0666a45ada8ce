// Stands in for Realm's Java API (io.realm.exceptions.RealmPrimaryKeyConstraintException): thrown when a copy
// would store a second object under a primary key already taken.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
