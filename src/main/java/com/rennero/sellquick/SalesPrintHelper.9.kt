package com.rennero.sellquick

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory
import com.rennero.sellquick.mappers.MatrixDetailsMapper
import com.rennero.sellquick.models.PrintDataFetcher
import com.rennero.sellquick.printer.models.PrintMatrixDetail
import io.realm.Realm

class SalesPrintHelper(private val appContext: AppContext) : PrintDataFetcher {


    private var shouldGetOnlyCategoryName = false
    private var shouldGetColumnData = false
    private var screenTypeForMatrixDetailInfo: String? = null
    private lateinit var selectedCategoryId: String
    private lateinit var matrixInfo: String

    private fun getCategoryDetails(realm: Realm?, printSaleDetails: PrintMatrixDetail?, appContext: AppContext?): String {
        // A null realm throws here, before any settings or categories are read.
        val query = realm?.where(MainCategory::class.java)
            ?: throw NullPointerException()

        // All MainCategory rows are loaded once and then filtered in memory for each of the ten
        // slots.
        val fetchedAllCategories = query.findAll()
        // Selected matrix category id from the app settings, "1" when not available.
        selectedCategoryId = appContext?.appSettings()?.matrixItemCategoryId ?: "1"

        val matrixDetails = StringBuilder().apply {
            append(MatrixDetailsMapper.run {
                // Each of the ten blocks filters for a fixed id and also requires it to equal
                // selectedCategoryId, so at most one block gets a non-empty category name. For
                // example, with selectedCategoryId "3", blocks 1, 2 and 4 to 10 pass "" for both
                // the name and the value, and block 3 passes the MainCategory name for id "3" and
                // the Category name whose id equals category3.
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "1") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "1") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category1
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "2") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "2") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category2
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "3") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "3") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category3
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "4") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "4") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category4
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "5") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "5") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category5
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "6") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "6") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category6
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "7") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "7") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category7
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "8") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "8") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category8
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "9") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "9") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category9
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })

            append(MatrixDetailsMapper.run {
                invalidateString(getCategoryName(fetchedAllCategories.filter { category -> (category.id == "10") && (category.id == selectedCategoryId) }),
                    ":",
                    if (selectedCategoryId == "10") realm.where(Category::class.java).equalTo("id", printSaleDetails?.category10
                        ?: 0).findFirst()?.name
                        ?: "" else "")
            })
        }
        return matrixDetails.toString()
    }

    private fun getCategoryColumnName(
        salesPrintHelper: SalesPrintHelper?,
        realm: Realm,
        printSaleDetails: PrintMatrixDetail? = null,
        appContext: AppContext? = null
    ): String {
        // A null helper throws here through !!.
        if (!salesPrintHelper!!.shouldGetColumnData) {
            // Both branches make the same getCategoryDetails call. They differ only in the
            // shouldGetOnlyCategoryName value left on the helper.
            salesPrintHelper.shouldGetOnlyCategoryName = false

            // matrixInfo is lateinit. It is assigned on this instance, whichever helper produced
            // the text.
            matrixInfo = salesPrintHelper.getCategoryDetails(realm, printSaleDetails, appContext)
        } else {
            salesPrintHelper.shouldGetOnlyCategoryName = true

            matrixInfo = salesPrintHelper.getCategoryDetails(realm, printSaleDetails, appContext)

        }
        return matrixInfo
    }

    /**
     * This also sets shouldGetOnlyCategoryName to true and runs the full category query just to
     * test for empty text.
     */
    private fun isSelectedCategoryEmpty(realm: Realm, printSaleDetails: PrintMatrixDetail?, appContext: AppContext?): Boolean {
        shouldGetOnlyCategoryName = true
        return checkIsEmpty(getCategoryDetails(realm, printSaleDetails, appContext))
    }

    private fun checkIsEmpty(categoryName: String): Boolean {
        return categoryName.isEmpty()
    }

    /**
     * Only the first match is used. An empty list gives "".
     */
    private fun getCategoryName(arr: List<MainCategory>): String {
        return if (arr.isNotEmpty())
            arr[0].name
        else ""
    }

    /**
     * Opens a Realm from appContext.realmConfig() for every call.
     */
    fun getCategoryInfo(printMatrixDetail: PrintMatrixDetail? = null, lineBreak: String = "\n\t"): String {
        val realm: Realm = Realm.getInstance(appContext.realmConfig())
        // BILL_PRINT is lateinit, so this comparison throws UninitializedPropertyAccessException
        // until it has been assigned, even when the screen type is null. Once it is set, a null
        // screen type always takes the last branch.
        if (screenTypeForMatrixDetailInfo == BILL_PRINT && showCustomization("Category Name") && showCustomization("Category Field")) {
            // With both customizations shown, text is returned only when shouldGetColumnData is
            // true. With only "Category Field" shown, the next branch requires it to be false.
            // Every other path that returns nothing gives "".
            if (shouldGetColumnData) {
                if (!isSelectedCategoryEmpty(realm, printMatrixDetail, appContext)) {
                    // The helper comes from appContext and may be a different instance from this
                    // one. Its flags, not this object's, pick the branch in getCategoryColumnName.
                    val salesPrintHelper = appContext.salesPrintHelper()
                    return getCategoryColumnName(salesPrintHelper, realm, printMatrixDetail, appContext)
                }
            }
        } else if (screenTypeForMatrixDetailInfo == BILL_PRINT && !showCustomization("Category Name") && showCustomization("Category Field")) {
            if (!shouldGetColumnData) {
                if (!isSelectedCategoryEmpty(realm, printMatrixDetail, appContext)) {
                    val salesPrintHelper = appContext.salesPrintHelper()
                    return getCategoryColumnName(salesPrintHelper, realm, printMatrixDetail, appContext)
                }
            }
        } else {
            return MatrixDetailsMapper.categoryDisplayInfo(printSaleDetails = printMatrixDetail, realmConfig = appContext.realmConfig(), lineBreak = lineBreak, appContext = appContext)
        }
        return ""
    }

    /**
     * Each constant can be assigned only from within SalesPrintHelper. Reading one before it is
     * set throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var A4_PRINTER: String
            private set
        lateinit var RETAIL_INVOICE: String
            private set
        lateinit var INVOICE: String
            private set
        lateinit var BILL_OF_SUPPLY: String
            private set
        lateinit var COMPOSITION: String
            private set
        lateinit var REGULAR: String
            private set
        lateinit var SALES_ORDER: String
            private set
        lateinit var SALES_RETURN: String
            private set
        lateinit var GST_DISPLAY_STATE: String
            private set
        lateinit var VAT_DISPLAY_STATE: String
            private set
        lateinit var MAIN_DISPLAY_STATE: String
            private set
        lateinit var TAX_BORDER_STYLE: String
            private set
        lateinit var NONE: String
            private set
        lateinit var PRINT_MODE: String
            private set
        lateinit var CUSTOMER_EMAIL: String
            private set
        lateinit var INVOICE_NO: String
            private set
        lateinit var SOLID: String
            private set
        lateinit var BILL_PRINT: String
            private set
    }

}
