package com.rennero.sellquick.models

/**
 * A field of a Realm model with its key and index flags.
 *
 * @property name The field name
 * @property isPrimaryKey Whether this field is the primary key
 * @property isIndexed Whether this field is indexed
 */
data class RealmField(
    val name: String,
    val isPrimaryKey: Boolean,
    val isIndexed: Boolean
)
