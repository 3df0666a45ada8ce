/*
 * One stock-reservation record mapped to JSON by Gson, each property under the same-named key.
 * Only clientUuid and registerName must be supplied; the numeric fields default to zero and both
 * lists start empty, so unset values still serialize.
 */
package com.rennero.sellquick.models

import com.google.gson.annotations.SerializedName

data class ReserveStock(
    @SerializedName("clientUuid")
    val clientUuid: String,
    @SerializedName("registerName")
    val registerName: String,
    @SerializedName("productId")
    val productId: Long = 0L,
    @SerializedName("quantity")
    val quantity: Double = 0.0,
    @SerializedName("cartRowNumber")
    val cartRowNumber: Int = 0,
    @SerializedName("serialAId")
    val serialAId: Long = 0L,
    @SerializedName("batchNo")
    val batchNo: Long = 0L,
    @SerializedName("selectedBatchDetails")
    val selectedBatchDetails: ArrayList<SelectedBatchDetails> = ArrayList(),
    @SerializedName("matrixDetails")
    val matrixDetails: ArrayList<ReserveMatrixDetail> = ArrayList()

)
