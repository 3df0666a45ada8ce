/*
 * Builds the ReserveStock messages that reserve, release or clear stock for cart rows. Each
 * message carries the register name from the current app settings. reserveModelForSku reads a
 * ProductSKU and a ReserveDataContainer and adds the serial id, the batch field values and the
 * matrix categories. It gets the batch fields from the "batchSelection" UI layout. deleteItemModel
 * and cartClearModel fill in fewer fields and leave the rest at ReserveStock's defaults.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.models.ProductSKU
import com.rennero.sellquick.models.ReserveMatrixDetail
import com.rennero.sellquick.models.ReserveStock
import com.rennero.sellquick.models.SelectedBatchDetails
import com.rennero.sellquick.repository.UILayoutsRepository
import com.rennero.sellquick.services.ReserveDataContainer
import com.rennero.sellquick.utils.ClassInspector

class StockMapper(val appContext: AppContext) {

    /**
     * Quantity, row number, product id and batch number come from the container, and cart and
     * serial data come from the SKU. The SKU's cartUuid must not be null, or the call throws.
     */
    fun reserveModelForSku(productSku: ProductSKU, reserveDataContainer: ReserveDataContainer) : ReserveStock {
        // A serialized SKU must have at least one serial detail, and the first one supplies the
        // aId. A non-serialized SKU sends 0.
        val aId = if(productSku.isSerialized) {
            productSku.serialNumberDetails!![0].getaId()
        } else {
            0L
        }
        return ReserveStock(
            clientUuid = productSku.cartUuid!!,
            registerName = appContext.appSettings().registerName,
            productId = reserveDataContainer.productId,
            quantity = reserveDataContainer.quantity,
            cartRowNumber = reserveDataContainer.rowNo,
            serialAId = aId,
            batchNo = reserveDataContainer.batchNo,
            selectedBatchDetails = getSelectedBatchDetails(productSku, reserveDataContainer.fromBarcodeScan),
            matrixDetails = getMatrixDetails(productSku)
        )
    }

    private fun getSelectedBatchDetails(productSku: ProductSKU, fromBarcodeScan: Boolean): ArrayList<SelectedBatchDetails> {
        // The fields sent, and their order, follow the "batchSelection" layout as sorted by
        // UILayoutsRepository.
        val batchSelectionProperties = appContext.uiLayoutRepository().findUILayoutByName("batchSelection")
        val detailsProperties = UILayoutsRepository.sortedLayoutFields(batchSelectionProperties)
        val classInspector = ClassInspector<Any>()

        // Each layout field except stockQuantity becomes a key, value and label triple.
        // ClassInspector reads the value from skuDetail by the field name, and the label is the
        // column name. A layout field with a null name throws at key!!.
        val selectedDetails : ArrayList<SelectedBatchDetails> =  detailsProperties.filter { it.field != "stockQuantity" }.map { detail ->
            val key = detail.field
            val value = classInspector.getValue(productSku.skuDetail, detail.field)
            val label = detail.columnName
            SelectedBatchDetails(key!!, value, label)
        } as ArrayList<SelectedBatchDetails>
        // The stock quantity field is not sent with the reservation
        val filteredDetails : ArrayList<SelectedBatchDetails> = selectedDetails.filter { it.label != "stockQuantity" } as ArrayList<SelectedBatchDetails>
        // A SKU added from a barcode scan also sends its barcode, under the key "barcode" and the
        // label "BARCODE_VALUE".
        if (fromBarcodeScan) {
            filteredDetails.add(SelectedBatchDetails("barcode", productSku.barcode, "BARCODE_VALUE"))
        }
        return filteredDetails
    }

    /**
     * With no matrix detail the list is empty. Otherwise it has exactly one entry holding all ten
     * categories.
     */
    private fun getMatrixDetails(productSku: ProductSKU) : ArrayList<ReserveMatrixDetail> {
        return when(val matrixDetails = productSku.matrixDetail) {
            null -> arrayListOf()
            else -> arrayListOf(ReserveMatrixDetail(
                category1 = matrixDetails.category1 ,
                category2 = matrixDetails.category2,
                category3 = matrixDetails.category3,
                category4 = matrixDetails.category4,
                category5 = matrixDetails.category5,
                category6 = matrixDetails.category6,
                category7 = matrixDetails.category7,
                category8 = matrixDetails.category8,
                category9 = matrixDetails.category9,
                category10 = matrixDetails.category10)
            )
        }
    }

    /**
     * Releases stock for a single cart row. The default aid of 0 is for non-serialized items, and
     * a serialized item passes the serial's aId.
     */
    fun deleteItemModel(productId: Long, cartUuid: String, position: Int, aid: Long = 0L) : ReserveStock {
        return ReserveStock(
            clientUuid = cartUuid,
            registerName = appContext.appSettings().registerName,
            productId = productId,
            cartRowNumber = position,
            serialAId = aid
        )
    }

    /**
     * Sends only the cart id and the register name, so this message refers to the whole cart
     * rather than one product or row.
     */
    fun cartClearModel(cartUuid: String) : ReserveStock {
        return ReserveStock(
            clientUuid = cartUuid,
            registerName = appContext.appSettings().registerName
        )
    }


}
