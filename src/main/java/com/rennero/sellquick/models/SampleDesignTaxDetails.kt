package com.rennero.sellquick.models

/**
 * Tax key, percentage and amount are kept as text, not numbers, and all start null.
 */
class SampleDesignTaxDetails {
    var taxKey
            : String? = null
    var taxPercentageSampleDesign // Tax percentage details
            : String? = null
    var taxAmountSampleDesign // Tax amount details
            : String? = null
}
