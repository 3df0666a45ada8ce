/*
 * Turns any of four configuration records into one flat holder with typed readers for its raw
 * string value. Each constructor copies the shared fields and parses the record's lov text into
 * lovMap, which lovValue uses to turn a stored value into its label. Only the user variant fills
 * passwordRequired, so it stays null for the other three. switchValue and intValue parse
 * configValue as an integer and fall back to false or 0 only when it is null.
 */
package com.rennero.sellquick.models

import com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountConfiguration
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration
import com.rennero.sellquick.commondomainmodellibrary.domain.models.RegisterConfiguration
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserConfiguration

class ConfigurationViewModel {

    companion object {
        /**
         * These are escaped for regex use, since PIPE_SEPARATOR goes through toRegex() in
         * buildMapFromLov and an unescaped pipe would split between every character.
         */
        val PIPE_SEPARATOR: String
        val HYPHEN_SEPARATOR: String
        init {
            HYPHEN_SEPARATOR = "\\-"
            PIPE_SEPARATOR = "\\|"
        }
    }

    var id: Long = 0
    var name: String? = null
    var tagId: String? = null
    var groupId: Int = 0
    var groupName: String? = null
    var type: String? = null
    var configValue: String? = null
    var syncTS: Long = 0
    var lovMap: Map<String, String>? = null
    var passwordRequired: Boolean? = null

    constructor(configuration: Configuration) {
        id = configuration.id
        name = configuration.name
        tagId = configuration.tagId
        groupId = configuration.groupId
        groupName = configuration.groupName
        type = configuration.type
        configValue = configuration.configValue
        lovMap = buildMapFromLov(configuration.lov)
    }

    constructor(userConfiguration: UserConfiguration) {
        id = userConfiguration.id
        name = userConfiguration.name
        tagId = userConfiguration.tagId
        groupId = userConfiguration.groupId
        groupName = userConfiguration.groupName
        type = userConfiguration.type
        configValue = userConfiguration.configValue
        lovMap = buildMapFromLov(userConfiguration.lov)
        passwordRequired = userConfiguration.passwordRequired
    }

    constructor(registerConfig: RegisterConfiguration) {
        id = registerConfig.id
        name = registerConfig.name
        tagId = registerConfig.tagId
        groupId = registerConfig.groupId
        groupName = registerConfig.groupName
        type = registerConfig.type
        configValue = registerConfig.configValue
        lovMap = buildMapFromLov(registerConfig.lov)
    }

    constructor(accountConfig: AccountConfiguration) {
        id = accountConfig.id
        name = accountConfig.name
        tagId = accountConfig.tagId
        groupId = accountConfig.groupId
        groupName = accountConfig.groupName
        type = accountConfig.type
        configValue = accountConfig.configValue
        lovMap = buildMapFromLov(accountConfig.lov)
    }

    /**
     * Splits at the last hyphen, so labels may contain hyphens: "Half-day-2" gives ["Half-day",
     * "2"]. Text with no hyphen yields an empty list.
     */
    private fun splitStringsForConfig(config: String): List<String> {
        var strings: MutableList<String> = mutableListOf()
        val hyphenCount = config.lastIndexOf("-")
        if (hyphenCount != -1) {
            var split: String = config.substring(0, hyphenCount)
            strings.add(split)
            split = config.substring(hyphenCount + 1)
            strings.add(split)
        }
        return strings
    }

    // Parses pipe-separated "label-value" entries into a value-to-label map.
    private fun buildMapFromLov(lov: String?): Map<String, String>? = lov?.let {
        val map = mutableMapOf<String, String>()
        // dropLastWhile removes trailing empty pieces, so a trailing pipe adds no entry and an
        // empty lov gives an empty map rather than one blank entry.
        var pipSplit: List<String> = lov.split(PIPE_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }
        val keyValues: MutableList<Array<String>> = mutableListOf()
        for (pipExpression: String in pipSplit) {
            // Dropping an empty value part means an entry such as "Yes-", or one with no hyphen,
            // leaves fewer than two items, and the indexing at [1] below then throws.
            keyValues.add(splitStringsForConfig(pipExpression).dropLastWhile { it.isEmpty() }.toTypedArray())
        }

        for (keyValue: Array<String> in keyValues) {
            // Keyed by value, so "Yes-1|No-0" becomes {1=Yes, 0=No}, and a repeated value keeps
            // the last label.
            map[keyValue[1]] = keyValue[0]
        }
        map
    }


    /**
     * Non-numeric text in configValue throws NumberFormatException. "1" gives true, while "0" or
     * "2" gives false.
     */
    fun switchValue(): Boolean = configValue?.let {
        it.toInt() == "1".toInt()
    } ?: false

    fun dataValue(): String = configValue ?: ""

    fun intValue(): Int = configValue?.let {
        it.toInt()
    } ?: 0

    fun dataValue(defaultValue: String): String = configValue ?: defaultValue

    /**
     * Returns the label for the stored value, so configValue "1" with the map above gives "Yes". A
     * null value, a null map or a missing entry gives an empty string.
     */
    fun lovValue(): String = configValue?.let {
        lovMap?.get(it)
    } ?: ""
}
