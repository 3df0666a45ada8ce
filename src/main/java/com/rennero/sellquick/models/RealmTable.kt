/*
 * Turns each vararg string such as "id@primary" into a RealmField; whole "@primary" or "@index"
 * parts set the flags.
 */
package com.rennero.sellquick.models

class RealmTable(val name: String, vararg fields: String) {

    var field: Array<RealmField> = fields.map { field ->
        field.split("@").let { field ->
            RealmField(
                name = field[0],
                isPrimaryKey = field.contains("primary"),
                isIndexed = field.contains("index")
            )
        }
    }.toTypedArray()
}
