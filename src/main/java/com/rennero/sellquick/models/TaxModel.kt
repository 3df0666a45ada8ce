package com.rennero.sellquick.models

import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxBase
import java.io.Serializable

/**
 * A key of a SKU's tax split-up: it stands for its tax, and with mode TAX_BY_TYPE two keys of the
 * same tax type and rate are one key, so the split-ups add up by tax type and rate.
 */
class TaxModel(taxBase: TaxBase, val mode: String) : TaxBase, Serializable {
    override var id: Long = taxBase.id
    override var type: String = taxBase.type
    override var value: Double = taxBase.value

    override fun equals(other: Any?): Boolean =
        other is TaxModel && mode == other.mode && type == other.type && (if (mode == "TAX_BY_TYPE") value == other.value else id == other.id)

    override fun hashCode(): Int = type.hashCode()
}
