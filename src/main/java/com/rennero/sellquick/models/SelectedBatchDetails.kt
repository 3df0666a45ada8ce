/*
 * Label, value and column name of one chosen batch attribute, mapped by Gson.
 */
package com.rennero.sellquick.models

import com.google.gson.annotations.SerializedName

data class SelectedBatchDetails(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("columnName")
    val columnName: String?,

    )
