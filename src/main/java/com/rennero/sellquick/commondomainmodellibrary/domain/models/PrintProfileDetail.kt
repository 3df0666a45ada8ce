/*
 * Holds one print profile as a Realm-persisted record: a numeric key, descriptive text, a set of
 * Float layout measurements, section visibility flags and a few print options. It has no logic of
 * its own. Every method is a plain getter or setter over a public @JvmField field, so callers can
 * use either the field or the accessor and see the same value. Measurements are grouped per
 * section as a top offset plus a height, and the tax summary also carries a width and a left
 * offset. Values start at 0, false or the empty string until set.
 */
package com.rennero.sellquick.commondomainmodellibrary.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Realm subclasses model classes with generated proxies, so this class must stay open. Kotlin
 * classes are final by default, and removing open would break Realm's annotation processing.
 */
@RealmClass
open class PrintProfileDetail : RealmObject() {

    /**
     * Realm enforces uniqueness on this key. Inserting a second object with the same value fails
     * with copyToRealm and replaces the stored row with copyToRealmOrUpdate. Because the default
     * is 0, two profiles saved without a code both map to key 0.
     */
    @PrimaryKey
    @JvmField var profileCode: Long = 0

    @JvmField var formName: String = ""
    @JvmField var printPageHeader: String = ""
    @JvmField var profileName: String = ""
    @JvmField var profileType: String = ""
    /**
     * Layout values are stored exactly as given, with no unit conversion, no range check and no
     * relation enforced between them. For example, a height larger than paperHeight is kept
     * unchanged.
     */
    @JvmField var paperWidth: Float = 0F
    @JvmField var paperHeight: Float = 0F
    @JvmField var headerWidth: Float = 0F
    /**
     * Each section is described by a pair: the ...HeightTop field holds its top offset and the
     * ...Height field holds its extent. Both stay 0 until set.
     */
    @JvmField var pageHeaderHeightTop: Float = 0F
    @JvmField var pageHeaderHeight: Float = 0F
    @JvmField var headerHeightTop: Float = 0F
    @JvmField var headerHeight: Float = 0F
    @JvmField var detailHeightTop: Float = 0F
    @JvmField var detailHeight: Float = 0F
    @JvmField var footerHeightTop: Float = 0F
    @JvmField var footerHeight: Float = 0F
    /**
     * The tax summary block is the only one here that has its own width and left position in
     * addition to top and height.
     */
    @JvmField var taxSummaryTop: Float = 0F
    @JvmField var taxSummaryHeight: Float = 0F
    @JvmField var taxSummaryWidth: Float = 0F
    @JvmField var taxSummaryLeft: Float = 0F
    @JvmField var syncTS: Long = 0
    @JvmField var pageFooterHeightTop: Float = 0F
    @JvmField var pageFooterHeight: Float = 0F

    /**
     * All four visibility flags start false and are independent of the matching height fields.
     * Setting a height does not set its flag.
     */
    @JvmField var showPageHeader = false
    @JvmField var showHeader = false
    @JvmField var showPageFooter = false
    @JvmField var showFooter = false
    /**
     * The type is inferred as Float from the 0F literal, which matches the other measurements.
     */
    @JvmField var eachRowDetailHeight = 0F

    /**
     * These flags are @JvmField fields, so Kotlin generates no accessors for them. With accessors,
     * the is-prefixed var would emit the same JVM getter and setter signatures as the hand-written
     * methods below and fail to compile.
     */
    @JvmField var isLocalLanguageEnabled = false
    /**
     * numberOfCopies is an Int that defaults to 0. No minimum is applied here, so 0 or a negative
     * count is stored as given.
     */
    @JvmField var numberOfCopies = 0

    @JvmField var isMultiProfilePrint = false
    /**
     * profileCodes is free text stored unparsed, separate from the single Long profileCode key.
     * Nothing here checks it against isMultiProfilePrint.
     */
    @JvmField var profileCodes: String = ""
    @JvmField var isValueBasedPrint =  false
    @JvmField var isGoBillSupported = false
    /**
     * importedDate is kept as a String rather than a date type, so no parsing or format check
     * happens on write.
     */
    @JvmField var importedDate : String  = ""
    @JvmField var isItemGroupingEnabled =  false

    /**
     * Accessors read or write the field directly with no validation. On a Realm-managed instance,
     * any setter call must run inside a write transaction.
     */
    fun getProfileCode(): Long {
        return this.profileCode
    }

    fun setProfileCode(profileCode: Long) {
        this.profileCode = profileCode
    }

    fun getProfileName(): String {
        return this.profileName
    }

    fun setProfileName(profileName: String) {
        this.profileName = profileName
    }

    fun getFormName(): String {
        return this.formName
    }

    fun setFormName(formName: String) {
        this.formName = formName
    }

    fun getPrintPageHeader(): String {
        return this.printPageHeader
    }

    fun setPrintPageHeader(printPageHeader: String) {
        this.printPageHeader = printPageHeader
    }

    fun getProfileType(): String {
        return this.profileType
    }

    fun setProfileType(profileType: String) {
        this.profileType = profileType
    }

    fun getPaperWidth(): Float {
        return this.paperWidth
    }

    fun setPaperWidth(paperWidth: Float) {
        this.paperWidth = paperWidth
    }

    fun getPaperHeight(): Float {
        return this.paperHeight
    }

    fun setPaperHeight(paperHeight: Float) {
        this.paperHeight = paperHeight
    }

    fun getHeaderWidth(): Float {
        return this.headerWidth
    }

    fun setHeaderWidth(headerWidth: Float) {
        this.headerWidth = headerWidth
    }

    fun getPageHeaderHeightTop(): Float {
        return this.pageHeaderHeightTop
    }

    fun setPageHeaderHeightTop(pageHeaderHeightTop: Float) {
        this.pageHeaderHeightTop = pageHeaderHeightTop
    }

    fun getPageHeaderHeight(): Float {
        return this.pageHeaderHeight
    }

    fun setPageHeaderHeight(pageHeaderHeight: Float) {
        this.pageHeaderHeight = pageHeaderHeight
    }

    fun getHeaderHeightTop(): Float {
        return this.headerHeightTop
    }

    fun setHeaderHeightTop(headerHeightTop: Float) {
        this.headerHeightTop = headerHeightTop
    }

    fun getHeaderHeight(): Float {
        return this.headerHeight
    }

    fun setHeaderHeight(headerHeight: Float) {
        this.headerHeight = headerHeight
    }

    fun getDetailHeightTop(): Float {
        return this.detailHeightTop
    }

    fun setDetailHeightTop(detailHeightTop: Float) {
        this.detailHeightTop = detailHeightTop
    }

    fun getDetailHeight(): Float {
        return this.detailHeight
    }

    fun setDetailHeight(detailHeight: Float) {
        this.detailHeight = detailHeight
    }

    fun getFooterHeightTop(): Float {
        return this.footerHeightTop
    }

    fun setFooterHeightTop(footerHeightTop: Float) {
        this.footerHeightTop = footerHeightTop
    }

    fun getFooterHeight(): Float {
        return this.footerHeight
    }

    fun setFooterHeight(footerHeight: Float) {
        this.footerHeight = footerHeight
    }

    fun getTaxSummaryTop(): Float {
        return this.taxSummaryTop
    }

    fun setTaxSummaryTop(taxSummaryTop: Float) {
        this.taxSummaryTop = taxSummaryTop
    }

    fun getTaxSummaryHeight(): Float {
        return this.taxSummaryHeight
    }

    fun setTaxSummaryHeight(taxSummaryHeight: Float) {
        this.taxSummaryHeight = taxSummaryHeight
    }

    fun getTaxSummaryWidth(): Float {
        return this.taxSummaryWidth
    }

    fun setTaxSummaryWidth(taxSummaryWidth: Float) {
        this.taxSummaryWidth = taxSummaryWidth
    }

    fun getTaxSummaryLeft(): Float {
        return this.taxSummaryLeft
    }

    fun setTaxSummaryLeft(taxSummaryLeft: Float) {
        this.taxSummaryLeft = taxSummaryLeft
    }

    fun getSyncTS(): Long {
        return this.syncTS
    }

    fun setSyncTS(syncTS: Long) {
        this.syncTS = syncTS
    }

    fun getPageFooterHeightTop(): Float {
        return this.pageFooterHeightTop
    }

    fun setPageFooterHeightTop(pageFooterHeightTop: Float) {
        this.pageFooterHeightTop = pageFooterHeightTop
    }

    fun getPageFooterHeight(): Float {
        return this.pageFooterHeight
    }

    fun setPageFooterHeight(pageFooterHeight: Float) {
        this.pageFooterHeight = pageFooterHeight
    }

    fun getShowPageHeader(): Boolean {
        return this.showPageHeader
    }

    fun setShowPageHeader(showPageHeader: Boolean) {
        this.showPageHeader = showPageHeader
    }

    fun getShowHeader(): Boolean {
        return this.showHeader
    }

    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
    }

    fun getShowPageFooter(): Boolean {
        return this.showPageFooter
    }

    fun setShowPageFooter(showPageFooter: Boolean) {
        this.showPageFooter = showPageFooter
    }

    fun getShowFooter(): Boolean {
        return this.showFooter
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
    }

    fun getEachRowDetailHeight(): Float {
        return this.eachRowDetailHeight
    }

    fun setEachRowDetailHeight(eachRowDetailHeight: Float) {
        this.eachRowDetailHeight = eachRowDetailHeight
    }

    fun isLocalLanguageEnabled(): Boolean {
        return this.isLocalLanguageEnabled
    }

    /**
     * The setter drops the is prefix, pairing with isLocalLanguageEnabled() in JavaBeans boolean
     * style.
     */
    fun setLocalLanguageEnabled(isLocalLanguageEnabled: Boolean) {
        this.isLocalLanguageEnabled = isLocalLanguageEnabled
    }

    fun getNumberOfCopies(): Int {
        return this.numberOfCopies
    }

    fun setNumberOfCopies(numberOfCopies: Int) {
        this.numberOfCopies = numberOfCopies
    }

    fun isMultiProfilePrint(): Boolean {
        return this.isMultiProfilePrint
    }

    fun setMultiProfilePrint(multiProfilePrint: Boolean) {
        this.isMultiProfilePrint = multiProfilePrint
    }

    fun getProfileCodes(): String {
        return this.profileCodes
    }

    fun setProfileCodes(profileCodes: String) {
        this.profileCodes = profileCodes
    }

  fun isValueBasedPrint() : Boolean{
      return this.isValueBasedPrint
  }

    fun setValueBasedPrint( isValueBasedPrint: Boolean){
        this.isValueBasedPrint = isValueBasedPrint
    }

    fun isGoBillSupported() : Boolean{
        return this.isGoBillSupported
    }

    fun setGoBillSupported( isGoBillSupported: Boolean){
        this.isGoBillSupported = isGoBillSupported
    }

    fun getImportedDate() : String{
        return this.importedDate
    }

    fun setImportedDate(importedDate: String){
        this.importedDate = importedDate
    }
    fun isItemGroupingEnabled() : Boolean{
        return this.isItemGroupingEnabled
    }

    fun setItemGroupingEnabled( isItemGroupingEnabled: Boolean){
        this.isItemGroupingEnabled = isItemGroupingEnabled
    }
}
