/*
 * Wipes and resets the app's local state: the key-value store, the sync engine's tables and
 * timestamps, registration data, shared preferences and settings. It can also end the process so
 * the app starts fresh. resetCompleteDatabases runs the full teardown in a fixed order.
 * forceFullSync, clearForFullSync and dropProductsAndCategories empty synced tables and clear
 * their timestamps, so the next sync fetches the data again. Store keys are deleted by matching
 * them as substrings against string constants read by reflection, using a key list cached on the
 * instance.
 */
package com.rennero.sellquick.repository

import android.app.Activity
import android.content.Context

import androidx.core.app.ActivityCompat

import com.rennero.sellquick.AppConstants
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.SyncActions
import com.rennero.sellquick.atslibrary.CustomToast
import com.rennero.sellquick.models.Kiosk
import com.rennero.sellquick.preferences.AppPreferences
import com.rennero.sellquick.receivers.NetworkChangeReceiver
import com.rennero.sellquick.registrationlibrary.RegistrationLibraryContext
import com.rennero.sellquick.utils.postAndPrintStackTrace
import com.rennero.sellquick.utils.ReflectionUtils
import com.rennero.synclibrary.Constants
import com.rennero.synclibrary.SyncLibraryContext
import com.rennero.synclibrary.TableSyncConfiguration
import com.snappydb.DB
import com.snappydb.SnappydbException

import java.io.File
import java.util.Collections

import org.apache.commons.io.FileUtils

class ResetFunctionalities(val appContext: AppContext) {
	private val registerLibraryContext: RegistrationLibraryContext = appContext.registerLibraryContext()
	private val syncEngineRepository = appContext.libraryContext().syncEngineRepository()
	private val db: DB = appContext.db()
	private val syncEngine = appContext.libraryContext().syncEngine()
	private val applicationContext: Context = appContext.applicationContext()
	private val syncLibraryContext: SyncLibraryContext = appContext.libraryContext()
	private val appSettings = appContext.appSettings()
	/**
	 * Filled once by getSnappyKeyList and kept for the life of this instance, so keys deleted
	 * afterwards still remain in the list.
	 */
	private var keyList: ArrayList<String>? = null

	/**
	 * insertKeyStoreDefaults runs after both wipes, so the defaults it writes are not removed by
	 * them.
	 */
	fun resetCompleteDatabases() {
		destroySignUpLibraryDb()
		destroyOnlyBaseDb()
		appContext.insertKeyStoreDefaults(appContext.keystore())
		NetworkChangeReceiver.updateConnectionStatus(applicationContext)
		SyncActions.rateEditGlobal = SyncActions.UNINITIALIZED_LOCATION_ID
		removeSharedPreference()
		clearSettingScreenPreferencesBeforeLogout()
	}
	/**
	 * Empties every table whose configuration fetches data, except the one whose endpoint is
	 * "sales", and resets each emptied table's timestamp by endpoint. It then sets the full-sync
	 * flag before restartApplication ends the process.
	 */
	fun forceFullSync() {
		val tableSyncConfigurations = this.syncLibraryContext.syncConfiguration().tableSyncConfigurations()
		for (singleTableConfiguration in tableSyncConfigurations) {
			if (singleTableConfiguration.shouldFetchData()) {
				if (isNotSalesTable(singleTableConfiguration)) {
					this.syncEngineRepository.truncateTable(singleTableConfiguration.tableName())
					this.resetTimeStampOf(singleTableConfiguration.apiEndPoint())
				}
			}
		}
		appContext.appSettings().forceFullSync(true)
		restartApplication()
	}

	/**
	 * Compares the endpoint, not the table name, to lower-case "sales"; any other spelling or case
	 * counts as not sales.
	 */
	private fun isNotSalesTable(singleTableConfiguration: TableSyncConfiguration) = !(singleTableConfiguration.apiEndPoint() == "sales")

	/**
	 * The default activity is taken from appContext at call time. The method finishes the task's
	 * activities, kills its own process and calls System.exit, so it does not return normally. On
	 * API 21 and above the activity is also finished before finishAffinity.
	 */
	fun restartApplication(activity: Activity = appContext.activityContext() as Activity) {
		if (android.os.Build.VERSION.SDK_INT >= 21) {
			appContext.activityContext().moveTaskToBack(true)
			appContext.activityContext().finish()
		} else {
			@Suppress("DEPRECATION")
			appContext.activityContext().moveTaskToBack(true)
		}
		ActivityCompat.finishAffinity(activity)
		android.os.Process.killProcess(android.os.Process.myPid())
		System.exit(0)
	}

	private fun destroyRealmDB() {
		syncEngineRepository.destroyRealmDb()
	}

	/**
	 * Removes only the PRINT_PROFILE_ID entry from that named preferences file; apply writes the
	 * change in the background.
	 */
	private fun removeSharedPreference() {
		appContext.applicationContext().getSharedPreferences("com.rennero.sellquick.app_level_preference", Context.MODE_PRIVATE).edit().remove("PRINT_PROFILE_ID").apply()
	}

	/**
	 * Writes fixed values instead of deleting keys, so every listed setting reads as these values
	 * after logout. self_checkout_mode is the one exception: it copies the current Kiosk state.
	 */
	private fun clearSettingScreenPreferencesBeforeLogout() {
		val appSettings = appContext.appSettings()
		AppPreferences.putBoolean(applicationContext,"enable_google_voice_support",true)
		AppPreferences.putBoolean(applicationContext,"display_product_price",true)
		AppPreferences.putBoolean(applicationContext,"display_stock",false)
		AppPreferences.putBoolean(applicationContext,"display_item_details",false)
		AppPreferences.putBoolean(applicationContext,"right_hand_mode_switch",false)
		AppPreferences.putString(applicationContext,"printer_name","none")
		AppPreferences.putBoolean(applicationContext,"enable_printer",false)
		AppPreferences.putBoolean(applicationContext,"enable_weighing_scale",false)
		AppPreferences.putBoolean(applicationContext,"enable_cash_drawer",false)
		AppPreferences.putString(applicationContext,"weighing_scale_name","None")
		AppPreferences.putString(applicationContext,"enable_sdk_barcode_value","None")
		AppPreferences.putString(applicationContext,"Print Type","Sellquick Print")
		AppPreferences.putBoolean(applicationContext,"enable_sdk_barcode",false)
		AppPreferences.putBoolean(applicationContext,"self_checkout_mode", Kiosk.init().isKioskMode)
		AppPreferences.putString(applicationContext,"display_items_as_grid_or_list","Grid")
		AppPreferences.putInteger(applicationContext,"SELECTED_ORIENTATION", -100)
		with(appSettings){
			setPrintLabelLanguage("English (en)")
			gridSize="Auto Fit"
			currentLanguageName=""
			salesPrintHeader =""
			salesPrintFooter=""
			salesPrintLabel=""
			taxNumberLabel=""
			remarksLabel=""
			companyRemarks=""
			companyInfoType="companyInfoType"
			printLogoSize="Medium"
			balancePaidField=""
			emailInvoiceSubject=""
			emailBody=""
		}
	}

	/**
	 * The registration database is destroyed first. The library is then pointed at the app's
	 * shared store, and credentials are restored into that store.
	 */
	private fun destroySignUpLibraryDb() {
		registerLibraryContext.registrationKeyStoreOperations().destroyRegistrationDatabase()
		registerLibraryContext.provideSharedDbInstance(appContext.db())
		registerLibraryContext.registrationKeyStoreOperations().restoreRegisterCredentials()
	}

	/**
	 * Each class in KeystoreConstantsClasses is scanned for non-null static String fields, and
	 * each value removes every store key that contains it. For example, a constant "user" would
	 * remove both "user" and "user_id". An exception stops the scan and shows a toast, but the
	 * sync engine database is still destroyed.
	 */
	fun destroyOnlyBaseDb() {
		try {
			for (currentClass in AppConstants.KeystoreConstantsClasses) {
				val fieldsFromClass = ReflectionUtils.getStaticFieldsFromClass(currentClass)
				val nonNullStringFields = ReflectionUtils.getNonNullStringFields(fieldsFromClass)
				for (currentString in nonNullStringFields) {
					deleteFromSnappyIfPresent(currentString)
				}
			}
		} catch (e: Exception) {
			CustomToast(applicationContext).errorToast(e.message)
		}
		syncEngineRepository.destroyRealmDb()
	}

	/**
	 * Deletes each top-level entry of a fixed data directory, skipping names that contain "files"
	 * or "databases". deleteQuietly ignores failures, and a missing directory or a null listing
	 * does nothing.
	 */
	fun destroyLocalFiles() {
		val rootFile = File("/data/data/com.zakya.pos")
		if (rootFile.exists()) {
			rootFile.listFiles()?.forEach { file ->
				if (!shouldExcludeFiles(file))
					FileUtils.deleteQuietly(file)
			}
		}
	}

	private fun shouldExcludeFiles(file: File) = (file.name.contains("files") || file.name.contains("databases"))

	/**
	 * A null key does nothing. Matching uses the cached key list, not a fresh read of the store.
	 */
	private fun deleteFromSnappyIfPresent(key: String?) {
		if (key != null) {
			val snappyKeyList = getSnappyKeyList()
			val keysToRemove = snappyKeyList.filterTo(ArrayList()) { snappyKey -> snappyKey.contains(key) }
			for (currentKey in keysToRemove) {
				db.del(currentKey)
			}
		}
	}

	// Loads up to 1000 keys once and reuses them on later calls
	private fun getSnappyKeyList(): ArrayList<String> {
		// If the iterator fails, the error is logged and the list stays empty. Because the list is
		// then non-null, later calls never read the store again.
		if (keyList == null) {
			keyList = arrayListOf()
			var keys = arrayOf<String>()
			try {
				val iterator = db.allKeysIterator()
				try {
					keys = iterator.next(1000)
				} finally {
					iterator.close()
				}
			} catch (e: SnappydbException) {
				postAndPrintStackTrace(e)
			}
			Collections.addAll((keyList)!!, *keys)
		}
		return keyList ?: arrayListOf()
	}

	fun deleteLoginCredentials() {
		registerLibraryContext.registrationKeyStoreOperations().deleteLoginCredentials()
	}

	/**
	 * Uses the same substring deletion as destroyOnlyBaseDb, but over the sync library's key-value
	 * constants, and leaves tables untouched.
	 */
	fun deleteSyncTsForTriggeringFullSync() {
		try {
			val fieldsFromClass = ReflectionUtils.getStaticFieldsFromClass(Constants.KeyValueStoreConstants::class.java)
			val keyValueConstants = ReflectionUtils.getNonNullStringFields(fieldsFromClass)
			for (entry in keyValueConstants) {
				deleteFromSnappyIfPresent(entry)
			}
		} catch (e: Exception) {
			CustomToast(applicationContext).errorToast(e.message)
		}
	}

	/**
	 * Truncation uses capitalized table names, while timestamps use lower-case resource names. If
	 * truncation throws ClassNotFoundException, it is logged and both timestamps are still reset.
	 */
	fun dropProductsAndCategories() {
		val syncEngineRepository = appContext.libraryContext().syncEngineRepository()
		try {
			syncEngineRepository.truncateTable("Products")
			syncEngineRepository.truncateTable("Categories")
		} catch (e: ClassNotFoundException) {
			postAndPrintStackTrace(e)
		}
		resetTimeStampOf("products")
		resetTimeStampOf("categories")
	}

	/**
	 * Unlike forceFullSync, this includes the sales table, clears timestamps by deleting store
	 * keys instead of calling resetTimeStampOf, and does not restart the app.
	 */
	fun clearForFullSync() {
		appContext.libraryContext().syncConfiguration().tableSyncConfigurations()
				.filter { it.shouldFetchData() }
				.forEach {
					syncEngineRepository.truncateTable(it.tableName())
				}
		deleteSyncTsForTriggeringFullSync()
	}

	/**
	 * A ClassNotFoundException from truncation is logged and not rethrown, so callers get no
	 * signal that it failed.
	 */
	fun truncateTable(tableName: String) {
		val syncEngineRepository = appContext.libraryContext().syncEngineRepository()
		try {
			syncEngineRepository.truncateTable(tableName)
		} catch (e: ClassNotFoundException) {
			postAndPrintStackTrace(e)
		}
	}

	fun resetTimeStampOf(resource: String) {
		syncEngine.resetTimeStampOfResource(resource)
	}
}
