/*
 * Loads four kinds of configuration records from the repository into in-memory maps keyed by
 * tagId, each record wrapped in a ConfigurationViewModel. The init block fills every map once, and
 * refreshConfiguration reloads all four by clearing and repopulating them, so repository changes
 * stay unseen until it runs again. Lookups return the cached entry or a new default view model.
 */
package com.rennero.sellquick.factories

import com.rennero.sellquick.AppSettings
import com.rennero.sellquick.commondomainmodellibrary.domain.models.AccountConfiguration
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Configuration
import com.rennero.sellquick.commondomainmodellibrary.domain.models.RegisterConfiguration
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UserConfiguration
import com.rennero.sellquick.models.ConfigurationViewModel
import com.rennero.sellquick.repository.ConfigurationsRepository

import java.util.HashMap

class ConfigurationFactory(
    val configurationsRepository: ConfigurationsRepository,
    val appSettings: AppSettings
) {

    private val configMap = HashMap<String, ConfigurationViewModel>()
    /**
     * The user and register maps accept null keys, so records with a null tagId are kept under
     * null; a lookup with a non-null String never reaches them.
     */
    private val userConfigMap = HashMap<String?, ConfigurationViewModel>()
    private val registerConfigMap = HashMap<String?, ConfigurationViewModel>()
    private val accountConfigMap = HashMap<String, ConfigurationViewModel>()

    /**
     * Property initializers run in declaration order before this block, so all four maps exist
     * when refreshConfiguration fills them.
     */
    init {
        refreshConfiguration()
    }

    /**
     * On a miss, a fresh default view model is built on each call and not stored, so changes made
     * to it are lost.
     */
    fun configForKey(key: String) = configMap[key] ?: ConfigurationViewModel(Configuration())

    fun userConfigForKey(key: String) = userConfigMap[key] ?: ConfigurationViewModel(UserConfiguration())

    fun registerConfigForKey(key: String) = registerConfigMap[key] ?: ConfigurationViewModel(RegisterConfiguration())

    fun accountConfigForKey(key: String) = accountConfigMap[key] ?: ConfigurationViewModel(AccountConfiguration())

    /**
     * This lets a caller tell a stored entry apart from the default that configForKey returns on a
     * miss.
     */
    fun containsConfig(key: String) = configMap.containsKey(key)

    fun containsAccountConfig(key: String) = accountConfigMap.containsKey(key)

    fun refreshConfiguration() {
        populateConfigs()
        populateUserConfigs()
        populateRegisterConfigs()
        populateAccountConfigs()
    }

    private fun populateConfigs() {
        configMap.clear()
        val configs = configurationsRepository.findAllConfigs()
        for (item in configs) {
            // If two records share a tagId, the later one in the repository order overwrites the
            // earlier.
            configMap[item.tagId] = ConfigurationViewModel(item)
        }
    }

    private fun populateUserConfigs() {
        userConfigMap.clear()
        val configs = configurationsRepository.findAllUserConfigs()
        for (item in configs) {
            // The userId is compared at load time, so a later change to appSettings.userId only
            // takes effect after refreshConfiguration.
            if (item.userId == appSettings.userId) {
                userConfigMap[item.tagId] = ConfigurationViewModel(item)
            }
        }
    }

    private fun populateRegisterConfigs() {
        registerConfigMap.clear()
        val configs = configurationsRepository.findAllRegisterConfigs()
        for (item in configs) {
            registerConfigMap[item.tagId] = ConfigurationViewModel(item)
        }
    }

    private fun populateAccountConfigs() {
        accountConfigMap.clear()
        val configs = configurationsRepository.findAllAccountConfigs()
        for (item in configs) {
            // A null tagId throws NullPointerException here, ending the refresh with this map
            // holding only the entries added before it.
            accountConfigMap[item.tagId!!] = ConfigurationViewModel(item)
        }
    }
}
