/*
 * Mutable configuration entry with group, tag, type and string configValue fields, all defaulting
 * to zero or empty.
 */
package com.rennero.sellquick.tenderlibrary.models

class Configuration {
    var groupId: Int = 0
    var id: Long = 0
    var syncTS: Long = 0
    var name: String = ""
    var tagId: String = ""
    var groupName: String = ""
    var type: String = ""
    var configValue: String = ""
    var lov: String = ""
}
