package com.rennero.sellquick

import android.content.Intent
import android.os.Bundle
import android.preference.ListPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceScreen
import com.rennero.library.BasePreferenceFragment
import com.rennero.sellquick.AppConstants.AppSettingsConstants.CATEGORY_NAMES
import com.rennero.sellquick.AppConstants.AppSettingsConstants.COMPANY_INFO_TYPE_NAMES
import com.rennero.sellquick.AppConstants.AppSettingsConstants.PRINT_LOGO_SIZES
import com.rennero.sellquick.AppConstants.AppSettingsConstants.PRINT_MODEL_NAMES
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor
import com.rennero.sellquick.modals.CustomisePrintFragment
import com.rennero.sellquick.modals.PosCustomizePrintFragment
import com.rennero.sellquick.repository.PaymentVendorsRepository
import com.rennero.sellquick.repository.PaymentsRepository
import com.rennero.sellquick.utils.AppInspector

class SettingsActivity : AppCompatPreferenceActivity() {

    companion object {

        /**
         * These are shared by every fragment below, which dereference them with !!; they must be
         * set before a fragment's onCreate runs.
         */
        private var appSettings: AppSettings? = null
        private var paymentsRepository: PaymentsRepository? = null
        private var paymentVendorsRepository: PaymentVendorsRepository? = null
        var vendorPaymentsAvailable = false
    }

    /**
     * Shows one configuration entry per vendor payment, grouped by payment group.
     */
    class PaymentPreferenceFragment : BasePreferenceFragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setHasOptionsMenu(true)
            // The flag picks between the two layouts; when it is false the repositories are never
            // touched, so they may stay null.
            if (vendorPaymentsAvailable)
                buildPreferenceScreensFromPayments()
            else
                addPreferencesFromResource(R.xml.pref_no_payment)
        }

        private fun buildPreferenceScreensFromPayments() {
            // Inflating an empty layout creates the root screen; before this, preferenceScreen has
            // nothing to add categories to.
            addPreferencesFromResource(R.xml.pref_empty)
            val preferenceScreen = preferenceScreen
            val paymentsRepository = paymentsRepository!!
            for ((key, value) in paymentsRepository.vendorPaymentsByGroups()) {
                // Groups with no payments are skipped so no empty category header is shown.
                if (value.size > 0) {
                    val paymentGroup = PreferenceCategory(preferenceScreen.context)
                    paymentGroup.title = key
                    // The category is attached to the screen before its children are added,
                    // because a group needs a preference manager from the hierarchy to accept
                    // children.
                    preferenceScreen.addPreference(paymentGroup)

                    for (payment in value) {
                        val paymentPreference =
                            buildConfigPreference(
                                preferenceScreen,
                                payment,
                                paymentVendorsRepository!!.findVendor(payment.vendorCode)
                            )
                        paymentGroup.addPreference(paymentPreference)
                    }
                }
            }
        }

        private fun buildConfigPreference(preferenceScreen: PreferenceScreen, payment: Payment, vendor: PaymentVendor?): Preference {
            val configPreference = Preference(preferenceScreen.context)
            configPreference.title = payment.name
            configPreference.summary = "Click here to configure ${payment.name}"
            configPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    // Configuration starts only if the vendor service was already installed;
                    // otherwise only the install flow starts, and the user has to click again once
                    // it is installed.
                    if (installServiceIfNotPresent(vendor!!)) {
                        configurePayment(vendor, payment.type)
                    }
                    // The click counts as handled whether or not configuration started.
                    return true
                }
            }
            return configPreference
        }

        /**
         * Returns the state before this call, so starting an install still returns false.
         */
        private fun installServiceIfNotPresent(paymentVendor: PaymentVendor): Boolean {
            val serviceInstalled = AppInspector.isServiceInstalled(activity, paymentVendor.packageName, paymentVendor.intentFilterAction, null)
            if (!serviceInstalled)
                AppInspector.installMissingApplication(activity, paymentVendor.packageName, paymentVendor.name)
            return serviceInstalled
        }

        fun configurePayment(vendor: PaymentVendor?, paymentType: String) {
            // The intent is implicit, resolved only by the vendor's configure action.
            val intent = Intent()
            intent.action = vendor?.configureAction
            // The vendor's configure screen reads these extras, so their keys must match what it
            // expects.
            intent.putExtra("CONNECTION_TYPE", paymentType)
            intent.putExtra("FROM_BASE_PRODUCT", true)
            startActivity(intent)
        }

        companion object {
            val VENDOR_PREFERENCE_KEY_SUFFIX = "vendor_preference_"
        }
    }

    /**
     * Shows the print profile preferences.
     */
    class PrintProfilePreferenceFragment : BasePreferenceFragment() {
        /**
         * Set by the set* calls in onCreate; reading one before its setter runs throws.
         */
        private lateinit var currentSelectedCompanyInfoType: String
        private lateinit var currentSelectedMatrixCategory: String
        private lateinit var currentSelectedPrintModel: String
        private lateinit var currentSelectedPrintLogoSize: String
        private lateinit var currentLabelLanguage: String

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Must come first: every findPreference call below needs these keys inflated, and the
            // cast to a non-null type fails if a key is missing.
            addPreferencesFromResource(R.xml.pref_print_profile)
            setHasOptionsMenu(true)
            setPrintLabel()

            setSalesPrintHeaderListener()
            setSalesPrintFooterListener()
            setSalesPrintLabelListener()

            setTaxNumberLabelListener()
            setRemarksLabelListener()

            setPrintProfileCustomization()
            setItemCategoryForProfileCustomization()
            setPrintCustomizationModel()

            setCompanyInfoTypeInfoForProfileCustomization()
            setPrintLogoSizeForPrintCustomization()

            setBalancePaidLabelListener()
            setCompanyRemarksLabelListener()

        }

        private fun setPrintProfileCustomization() {
            val customizePrint = findPreference("customize_print") as Preference
            val customizePrintPos = findPreference("customize_print_pos") as Preference

            customizePrint.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val customisePrintFragment = CustomisePrintFragment()
                    customisePrintFragment.show(fragmentManager, "")
                    return true
                }
            }
            customizePrintPos.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    val customisePrintPosFragment = PosCustomizePrintFragment()
                    customisePrintPosFragment.show(fragmentManager, "")
                    return true
                }
            }
        }

        private fun setCompanyInfoTypeInfoForProfileCustomization() {
            currentSelectedCompanyInfoType = appSettings!!.companyInfoType
            val selectCompanyInfoType = findPreference("select_companyInfoType") as ListPreference
            val companyInfoTypeSet = COMPANY_INFO_TYPE_NAMES.keys.toTypedArray()
            // The first summary is capitalized. A later change writes the raw value, so "large"
            // shows as "Large" at first, but a change to "small" shows "small".
            selectCompanyInfoType.summary = fetchString(R.string.selected_companyInfoType_is) + " " + currentSelectedCompanyInfoType.capitalize()
            // The same keys serve as labels and stored values, so an index into the array matches
            // both.
            selectCompanyInfoType.entryValues = companyInfoTypeSet
            selectCompanyInfoType.entries = companyInfoTypeSet
            // Passing the current value skips the write branch, so at startup only the list
            // selection is set and appSettings is not written.
            refreshSelectedCompanyInfoType(currentSelectedCompanyInfoType, selectCompanyInfoType, companyInfoTypeSet)
            selectCompanyInfoType.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newCompanyInfoType: Any): Boolean {
                    refreshSelectedCompanyInfoType(newCompanyInfoType.toString(), selectCompanyInfoType, companyInfoTypeSet)
                    // Returning true also lets the ListPreference store the new value itself,
                    // alongside appSettings.
                    return true
                }
            }
        }

        fun refreshSelectedCompanyInfoType(currentSelectedCompanyInfoType: String, enableCompanyInfoType: ListPreference, companyInfoTypeSet: Array<String>) {
            // appSettings and the summary are written only when the value actually changes.
            if (currentSelectedCompanyInfoType != this.currentSelectedCompanyInfoType) {
                enableCompanyInfoType.summary = fetchString(R.string.selected_companyInfoType_is) + " " + currentSelectedCompanyInfoType
                //update preferences
                appSettings!!.companyInfoType = currentSelectedCompanyInfoType
                //update instance variables
                this.currentSelectedCompanyInfoType = currentSelectedCompanyInfoType
            }
            // The value must be one of the keys; otherwise indexOf gives -1, which setValueIndex
            // cannot use.
            enableCompanyInfoType.setValueIndex(companyInfoTypeSet.indexOf(currentSelectedCompanyInfoType))
        }

        private fun setPrintLogoSizeForPrintCustomization() {
            currentSelectedPrintLogoSize = appSettings!!.printLogoSize
            val selectPrintLogoSize = findPreference("select_print_logoSize") as ListPreference
            val selectedPrintLogoSizeSet = PRINT_LOGO_SIZES.keys.toTypedArray()
            // The same summary, write-on-change and index rules as the company info type list
            // apply here.
            selectPrintLogoSize.summary = fetchString(R.string.selected_print_logoSize_is) + " " + currentSelectedPrintLogoSize.capitalize()
            selectPrintLogoSize.entryValues = selectedPrintLogoSizeSet
            selectPrintLogoSize.entries = selectedPrintLogoSizeSet
            refreshSelectedPrintLogoSize(currentSelectedPrintLogoSize, selectPrintLogoSize, selectedPrintLogoSizeSet)
            selectPrintLogoSize.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newPrintLogoSize: Any): Boolean {
                    refreshSelectedPrintLogoSize(newPrintLogoSize.toString(), selectPrintLogoSize, selectedPrintLogoSizeSet)
                    return true
                }
            }
        }

        fun refreshSelectedPrintLogoSize(currentSelectedPrintLogoSize: String, selectPrintLogoSize: ListPreference, selectedPrintLogoSizeSet: Array<String>) {
            if (currentSelectedPrintLogoSize != this.currentSelectedPrintLogoSize) {
                selectPrintLogoSize.summary = fetchString(R.string.selected_print_logoSize_is) + " " + currentSelectedPrintLogoSize
                //update preferences
                appSettings!!.printLogoSize = currentSelectedPrintLogoSize
                //update instance variables
                this.currentSelectedPrintLogoSize = currentSelectedPrintLogoSize
            }
            selectPrintLogoSize.setValueIndex(selectedPrintLogoSizeSet.indexOf(currentSelectedPrintLogoSize))
        }

        private fun setItemCategoryForProfileCustomization() {
            currentSelectedMatrixCategory = appSettings!!.matrixItemCategory
            val selectCategory = findPreference("select_category") as ListPreference
            val categorySet = CATEGORY_NAMES.keys.toTypedArray()
            selectCategory.summary = fetchString(R.string.selected_category_is) + " " + currentSelectedMatrixCategory.capitalize()
            selectCategory.entryValues = categorySet
            selectCategory.entries = categorySet
            refreshMatrixCategory(currentSelectedMatrixCategory, selectCategory, categorySet)
            selectCategory.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newCategory: Any): Boolean {
                    refreshMatrixCategory(newCategory.toString(), selectCategory, categorySet)
                    return true
                }
            }
        }

        private fun setPrintCustomizationModel() {
            currentSelectedPrintModel = appSettings!!.printModel
            val selectCustomizePrintModel = findPreference("customize_print_model") as ListPreference
            val printModelSet = PRINT_MODEL_NAMES.keys.toTypedArray()
            selectCustomizePrintModel.summary = fetchString(R.string.selected_print_model_is) + " " + currentSelectedPrintModel.capitalize()
            selectCustomizePrintModel.entryValues = printModelSet
            selectCustomizePrintModel.entries = printModelSet
            refreshPrintModel(currentSelectedPrintModel, selectCustomizePrintModel, printModelSet)
            selectCustomizePrintModel.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                override fun onPreferenceChange(preference: Preference, newPrintModel: Any): Boolean {
                    refreshPrintModel(newPrintModel.toString(), selectCustomizePrintModel, printModelSet)
                    return true
                }
            }
        }
    }
}
