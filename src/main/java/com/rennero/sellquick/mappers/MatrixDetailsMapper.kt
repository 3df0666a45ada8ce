/*
 * Builds Realm queries and display strings for matrix details, which identify an item variant by
 * ten category id columns (category1 to category10) with a cached name beside each id. The query
 * helpers match those ten columns between MatrixDetail, SkuDetail and MatrixEanCode. The mapping
 * helpers fill a MatrixDetail's ids and names from sub-category lists or from a SKU. The display
 * methods join each main category's label with the chosen name, one entry per line break.
 * categoryDisplayInfo sets the shared salesPrintHelper and lineBreak fields that invalidateString
 * reads, so those fields must be set before getMatrixDetails runs.
 */
package com.rennero.sellquick.mappers

import android.util.SparseArray

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.SalesPrintHelper
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MainCategory
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.MatrixEanCode
import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail
import com.rennero.sellquick.printer.models.PrintMatrixDetail
import com.rennero.sellquick.repository.SubCategory
import com.rennero.sellquick.reprintlibrary.models.ReprintMatrixDetail
import com.rennero.sellquick.utils.capitalizeString

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery

object MatrixDetailsMapper {

    /**
     * Holds the last string built by categoryDisplayInfo, before its final character is dropped;
     * getMatrixDetails and the reprint method build into their own locals and leave it alone.
     */
    var matrixInfo = ""
    /**
     * Cache from category id to category name, filled by fetchCategoryName. It lives as long as
     * this object, and nothing here clears it, so a renamed category keeps its old cached name.
     */
    val categoryMap = SparseArray<String>()
    /**
     * Set on each categoryDisplayInfo call, and to null when no AppContext is passed;
     * invalidateString reads it to choose between name-only and labelled output.
     */
    private var salesPrintHelper: SalesPrintHelper? = null
    /**
     * Separator appended after each entry by invalidateString, copied from the last
     * categoryDisplayInfo call.
     */
    private var lineBreak = ""
    /**
     * Adds an equality filter for each of the ten category columns and returns the query without
     * running it, so the caller can add more conditions or pick findAll or findFirst.
     */
    fun buildSkuQuery(matrixDetail: MatrixDetail, skuQuery: RealmQuery<SkuDetail>): RealmQuery<SkuDetail> {
        return skuQuery
                .equalTo("category1", matrixDetail.category1)
                .equalTo("category2", matrixDetail.category2)
                .equalTo("category3", matrixDetail.category3)
                .equalTo("category4", matrixDetail.category4)
                .equalTo("category5", matrixDetail.category5)
                .equalTo("category6", matrixDetail.category6)
                .equalTo("category7", matrixDetail.category7)
                .equalTo("category8", matrixDetail.category8)
                .equalTo("category9", matrixDetail.category9)
                .equalTo("category10", matrixDetail.category10)
    }

    /**
     * Runs at once and returns the first MatrixDetail whose ten category ids all equal the SKU's,
     * or null when none matches.
     */
    fun buildMatrixDetailQuery(skuDetail: SkuDetail, realm: Realm): MatrixDetail? {
        return realm.where(MatrixDetail::class.java)
                .equalTo("category1", skuDetail.category1)
                .equalTo("category2", skuDetail.category2)
                .equalTo("category3", skuDetail.category3)
                .equalTo("category4", skuDetail.category4)
                .equalTo("category5", skuDetail.category5)
                .equalTo("category6", skuDetail.category6)
                .equalTo("category7", skuDetail.category7)
                .equalTo("category8", skuDetail.category8)
                .equalTo("category9", skuDetail.category9)
                .equalTo("category10", skuDetail.category10)
                .findFirst()
    }

    /**
     * Narrows the caller's query by the EAN code's ten category ids and returns its first match,
     * or null.
     */
    fun buildEanCodeQuery(matrixEanCode: MatrixEanCode, detailQuery: RealmQuery<MatrixDetail>): MatrixDetail? {
        return detailQuery.equalTo("category1", matrixEanCode.category1)
                .equalTo("category2", matrixEanCode.category2)
                .equalTo("category3", matrixEanCode.category3)
                .equalTo("category4", matrixEanCode.category4)
                .equalTo("category5", matrixEanCode.category5)
                .equalTo("category6", matrixEanCode.category6)
                .equalTo("category7", matrixEanCode.category7)
                .equalTo("category8", matrixEanCode.category8)
                .equalTo("category9", matrixEanCode.category9)
                .equalTo("category10", matrixEanCode.category10)
                .findFirst()
    }

    /**
     * Same ten filters as the MatrixDetail overload, taking the ids from an EAN code; the query is
     * returned unexecuted.
     */
    fun buildSkuQuery(matrixEanCode: MatrixEanCode, skuQuery: RealmQuery<SkuDetail>): RealmQuery<SkuDetail> {
        return skuQuery
                .equalTo("category1", matrixEanCode.category1)
                .equalTo("category2", matrixEanCode.category2)
                .equalTo("category3", matrixEanCode.category3)
                .equalTo("category4", matrixEanCode.category4)
                .equalTo("category5", matrixEanCode.category5)
                .equalTo("category6", matrixEanCode.category6)
                .equalTo("category7", matrixEanCode.category7)
                .equalTo("category8", matrixEanCode.category8)
                .equalTo("category9", matrixEanCode.category9)
                .equalTo("category10", matrixEanCode.category10)
    }

    /**
     * Writes each sub-category's id and name into the slot named by its column number, which runs
     * from 1 to 10. Other column numbers are ignored, slots missing from the list are left as they
     * were, and a later entry for the same column overwrites an earlier one.
     */
    fun mapToMatrixDetail(matrixDetail: MatrixDetail, subCategoryList: ArrayList<SubCategory>) {
        for (category: SubCategory in subCategoryList) {
            when (category.subCategoryColumnName) {
                1 -> {
                    matrixDetail.category1 = category.subCategoryId
                    matrixDetail.category1Name = category.subCategoryName
                }
                2 -> {
                    matrixDetail.category2 = category.subCategoryId
                    matrixDetail.category2Name = category.subCategoryName
                }
                3 -> {
                    matrixDetail.category3 = category.subCategoryId
                    matrixDetail.category3Name = category.subCategoryName
                }
                4 -> {
                    matrixDetail.category4 = category.subCategoryId
                    matrixDetail.category4Name = category.subCategoryName
                }
                5 -> {
                    matrixDetail.category5 = category.subCategoryId
                    matrixDetail.category5Name = category.subCategoryName
                }
                6 -> {
                    matrixDetail.category6 = category.subCategoryId
                    matrixDetail.category6Name = category.subCategoryName
                }
                7 -> {
                    matrixDetail.category7 = category.subCategoryId
                    matrixDetail.category7Name = category.subCategoryName
                }
                8 -> {
                    matrixDetail.category8 = category.subCategoryId
                    matrixDetail.category8Name = category.subCategoryName
                }
                9 -> {
                    matrixDetail.category9 = category.subCategoryId
                    matrixDetail.category9Name = category.subCategoryName
                }
                10 -> {
                    matrixDetail.category10 = category.subCategoryId
                    matrixDetail.category10Name = category.subCategoryName
                }
            }
        }
    }

    /**
     * Copies all ten ids from the SKU and resolves each name through fetchCategoryName, so names
     * come from the cache or from Realm. An id with no Category row makes that lookup throw.
     */
    fun mapToMatrixDetail(matrixDetail: MatrixDetail, skuDetail: SkuDetail, realm: Realm) {
        matrixDetail.category1 = skuDetail.category1
        matrixDetail.category1Name = fetchCategoryName(skuDetail.category1, realm)
        matrixDetail.category2 = skuDetail.category2
        matrixDetail.category2Name = fetchCategoryName(skuDetail.category2, realm)
        matrixDetail.category3 = skuDetail.category3
        matrixDetail.category3Name = fetchCategoryName(skuDetail.category3, realm)
        matrixDetail.category4 = skuDetail.category4
        matrixDetail.category4Name = fetchCategoryName(skuDetail.category4, realm)
        matrixDetail.category5 = skuDetail.category5
        matrixDetail.category5Name = fetchCategoryName(skuDetail.category5, realm)
        matrixDetail.category6 = skuDetail.category6
        matrixDetail.category6Name = fetchCategoryName(skuDetail.category6, realm)
        matrixDetail.category7 = skuDetail.category7
        matrixDetail.category7Name = fetchCategoryName(skuDetail.category7, realm)
        matrixDetail.category8 = skuDetail.category8
        matrixDetail.category8Name = fetchCategoryName(skuDetail.category8, realm)
        matrixDetail.category9 = skuDetail.category9
        matrixDetail.category9Name = fetchCategoryName(skuDetail.category9, realm)
        matrixDetail.category10 = skuDetail.category10
        matrixDetail.category10Name = fetchCategoryName(skuDetail.category10, realm)
    }

    /**
     * Returns the name for a category id, reading categoryMap first and querying Category only on
     * a miss, then caching the result.
     */
    private fun fetchCategoryName(categoryId: Int, realm: Realm): String {
        // Id 0 stands for an empty slot; it gets an empty name and needs no query or cache entry.
        if (categoryId == 0)
            return ""
        var name: String? = categoryMap[categoryId]
        if (name == null) {
            // The double-bang makes an id with no matching Category throw a NullPointerException
            // instead of returning a blank name.
            name = realm.where(Category::class.java).equalTo("id", categoryId).findFirst()!!.name
            categoryMap.put(categoryId, name)
        }
        return name
    }

    /**
     * Produces the category text for a matrix detail, or for a print matrix detail when
     * matrixDetail is null or lacks a name. It opens its own Realm instance from the configuration
     * and closes it even when building the text fails.
     */
    fun categoryDisplayInfo(
            matrixDetail: MatrixDetail? = null,
            printMatrixDetail: PrintMatrixDetail? = null,
            realmConfiguration: RealmConfiguration,
            lineBreak: String = "\n",
            appContext: AppContext? = null
    ): String {
        // These two fields must be set before getMatrixDetails, because invalidateString reads
        // them while building each entry.
        salesPrintHelper = appContext?.salesPrintHelper()
        this.lineBreak = lineBreak
        val realm: Realm = Realm.getInstance(realmConfiguration)
        // The result also goes into the public matrixInfo field, so it can be read after the Realm
        // has been closed.
        matrixInfo = try { getMatrixDetails(realm, matrixDetail, printMatrixDetail) } finally { realm.close() }
        // Drops the trailing character
        return if (matrixInfo.length > 1) {
            // With a lineBreak other than "\n", getMatrixDetails has already removed one
            // character, so this removes a second. For example, with ", " the text "Color : Red,
            // Size : M, " becomes "Color : Red, Size : M," there, and "Color : Red, Size : M"
            // here.
            matrixInfo.substring(0, matrixInfo.length - 1)
        } else {
            matrixInfo
        }
    }

    /**
     * Loads every MainCategory and, for ids "1" to "10", takes the first with that id as the
     * label. A missing id makes the [0] index throw. The local matrixInfo shadows the field of the
     * same name.
     */
    private fun getMatrixDetails(realm: Realm, matrixDetail: MatrixDetail?, printMatrixDetail: PrintMatrixDetail?): String {
        val mainCategories = realm.where(MainCategory::class.java).findAll()
        var matrixInfo = ""
        return mainCategories.apply {
            // A name from matrixDetail wins when it is not null. Otherwise the id comes from
            // printMatrixDetail, or 0 when that is null too, and it is looked up in Category, with
            // an empty string when no row exists. Empty names add no entry.
            matrixInfo += invalidateString((this.filter { it.id == "1" })[0].name, " : ", matrixDetail?.category1Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category1
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "2" })[0].name, " : ", matrixDetail?.category2Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category2
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "3" })[0].name, " : ", matrixDetail?.category3Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category3
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "4" })[0].name, " : ", matrixDetail?.category4Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category4
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "5" })[0].name, " : ", matrixDetail?.category5Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category5
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "6" })[0].name, " : ", matrixDetail?.category6Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category6
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "7" })[0].name, " : ", matrixDetail?.category7Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category7
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "8" })[0].name, " : ", matrixDetail?.category8Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category8
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "9" })[0].name, " : ", matrixDetail?.category9Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category9
                    ?: 0).findFirst()?.name ?: ""))
            matrixInfo += invalidateString((this.filter { it.id == "10" })[0].name, " : ", matrixDetail?.category10Name ?: (realm.where(Category::class.java).equalTo("id", printMatrixDetail?.category10
                    ?: 0).findFirst()?.name ?: ""))
        }.let {
            // The let ignores the category list it receives and returns the local text, trimmed by
            // one character when a custom lineBreak is in use.
            if (lineBreak != "\n" && matrixInfo != "") {
                matrixInfo.substring(0, matrixInfo.length - 1)
            } else {
                matrixInfo
            }
        }
    }

    /**
     * A null id is searched as 0, and when no Category matches, the result is the literal
     * four-letter text "null", not an empty string.
     */
    fun getCategoryNameForId(realm: Realm, categoryId: Int?): String {
        return (realm.where(Category::class.java).equalTo("id", categoryId
                ?: 0).findFirst()?.name ?: "null")
    }

    /**
     * Formats one entry, truncating the category name to its first 20 characters. For example, the
     * type "Color" with the name "Navy blue extra long shade" gives "Color : Navy blue extra long"
     * plus lineBreak, after capitalizeString is applied to the type. A blank name gives an empty
     * string.
     */
    fun invalidateString(categoryType: String, semiColon: String, categoryName: String): String {
        // In name-only mode the entry is just the truncated name. This mode applies only while the
        // helper's shouldGetOnlyCategoryName flag is true.
        return if (salesPrintHelper != null && salesPrintHelper?.shouldGetOnlyCategoryName!!) {
            // The first non-blank name turns the helper's flag off, and the change outlives this
            // call. So only the first real category is shown bare, and every later one gets its
            // type label. A name made only of spaces is still written with a line break and leaves
            // the flag on.
            if (categoryName.trim() != "") salesPrintHelper?.shouldGetOnlyCategoryName = false
            if (categoryName.isNotEmpty()) {
                categoryName.take(20) + lineBreak
            } else {
                categoryName.take(20)
            }
        } else {
            (if (categoryName.trim() != "") categoryType.capitalizeString() + semiColon + categoryName.take(20) + lineBreak else "")
        }
    }

    /**
     * Builds a new MatrixDetail carrying the id, image URL, item id and all twenty category id and
     * name fields. Anything else on MatrixDetail keeps its constructor default.
     */
    fun copyMatrixDetail(matrixDetail: MatrixDetail): MatrixDetail {
        return MatrixDetail().apply {

            id = matrixDetail.id
            imageUrl = matrixDetail.imageUrl
            itemId = matrixDetail.itemId
            category1 = matrixDetail.category1
            category2 = matrixDetail.category2
            category3 = matrixDetail.category3
            category4 = matrixDetail.category4
            category5 = matrixDetail.category5
            category6 = matrixDetail.category6
            category7 = matrixDetail.category7
            category8 = matrixDetail.category8
            category9 = matrixDetail.category9
            category10 = matrixDetail.category10
            // Set the Names
            category1Name = matrixDetail.category1Name
            category2Name = matrixDetail.category2Name
            category3Name = matrixDetail.category3Name
            category4Name = matrixDetail.category4Name
            category5Name = matrixDetail.category5Name
            category6Name = matrixDetail.category6Name
            category7Name = matrixDetail.category7Name
            category8Name = matrixDetail.category8Name
            category9Name = matrixDetail.category9Name
            category10Name = matrixDetail.category10Name
        }
    }

    /**
     * Builds the same entries as getMatrixDetails, with names from matrixDetail or from ids in
     * reprintMatrixDetail. It skips salesPrintHelper and capitalizeString and uses its own
     * lineBreak parameter, leaving the shared fields untouched. The Realm it opens is closed in
     * the finally block, even when a missing MainCategory id makes the [0] index throw.
     */
    fun categoryDisplayInfoforReprintLibrary(
            matrixDetail: MatrixDetail? = null,
            reprintMatrixDetail: ReprintMatrixDetail? = null,
            realmConfiguration: RealmConfiguration,
            lineBreak: String = "\n\t"
    ): String {
        val realm: Realm = Realm.getInstance(realmConfiguration)
        try {
        val categories = realm.where(MainCategory::class.java).findAll()
        // This local lambda shadows the member invalidateString, so name-only mode never applies
        // here and type labels are used exactly as stored.
        val invalidateString = { categoryType: String, semiColon: String, categoryName: String ->
            (if (categoryName.trim() != "") categoryType + semiColon + categoryName.take(20) + lineBreak else "")
        }
        var matrixInfo: String = ""
        matrixInfo += invalidateString(categories.filter { it.id == "1" }[0].name, " : ", matrixDetail?.category1Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category1
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "2" }[0].name, " : ", matrixDetail?.category2Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category2
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "3" }[0].name, " : ", matrixDetail?.category3Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category3
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "4" }[0].name, " : ", matrixDetail?.category4Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category4
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "5" }[0].name, " : ", matrixDetail?.category5Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category5
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "6" }[0].name, " : ", matrixDetail?.category6Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category6
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "7" }[0].name, " : ", matrixDetail?.category7Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category7
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "8" }[0].name, " : ", matrixDetail?.category8Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category8
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "9" }[0].name, " : ", matrixDetail?.category9Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category9
                        ?: 0).findFirst()?.name ?: "")
        matrixInfo += invalidateString(categories.filter { it.id == "10" }[0].name, " : ", matrixDetail?.category10Name
                ?: realm.where(Category::class.java).equalTo("id", reprintMatrixDetail?.category10
                        ?: 0).findFirst()?.name ?: "")
        // Drops the last two characters, which is exactly the default "\n\t" separator. For
        // example, "Color : Red\n\tSize : M\n\t" becomes "Color : Red\n\tSize : M". A separator of
        // any other length is trimmed by the same two characters.
        return if (matrixInfo.length > 2) {
            matrixInfo.substring(0, matrixInfo.length - 2)
        } else {
            matrixInfo
        }
        } finally {
            realm.close()
        }
    }
}
