/*
 * Keeps the configuration list passed to updateConfigurationData and looks up entries by tagId,
 * returning the first match and skipping null entries.
 */
package com.rennero.sellquick.tenderlibrary.repositories

import com.rennero.sellquick.tenderlibrary.models.Configuration

class ConfigurationsRepository {
    private var configurations: List<Configuration>? = null

    fun updateConfigurationData(configurations: List<Configuration>?) {
        this.configurations = configurations
    }

    fun findAll(): List<Configuration>? {
        return configurations
    }

    fun find(tagId: String): Configuration? {
        for (configuration in configurations!!) {
            if (configuration != null && configuration.tagId == tagId) {
                return configuration
            }
        }
        return null
    }

    /**
     * An unknown tagId yields the string "0"; find still asserts that the list has been set.
     */
    fun safeGetConfigValue(tagId: String): String {
        val configuration = find(tagId)
        return if (configuration == null) "0" else configuration.configValue
    }
}
