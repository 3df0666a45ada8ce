/*
 * Maps the five medical item type codes to a display label and a colour int, both parsed once when
 * the companion loads. Each of the two lookups returns one half of the pair.
 */
package com.rennero.sellquick.models

import android.graphics.Color

import kotlin.collections.hashMapOf

class PharmacyConstants {
    companion object {
        const val SCHEDULED = 1
        const val NONSCHEDULED = 2
        const val OTHERS = 3
        const val SCHEDULEDH1 = 4
        const val NOTIFIABLE = 5

        private val MEDICAL_ITEM_TYPE: HashMap<Int, Pair<String,Int>> = hashMapOf(
                SCHEDULED to Pair("SCHEDULED", Color.parseColor("#C21807")),
                NONSCHEDULED to Pair("NON-SCHEDULED", Color.parseColor("#625D5D")),
                OTHERS to Pair("OTHERS", Color.parseColor("#625D5D")),
                SCHEDULEDH1 to Pair("SCHEDULED H1", Color.parseColor("#65350f")),
                NOTIFIABLE to Pair("NOTIFIABLE", Color.parseColor("#673AB7"))
        )

        @JvmStatic
        fun fetchMedicalItemColour(type: Int): Int {
            // Only codes 1 to 5 are mapped, and any other code makes the !! throw.
            return MEDICAL_ITEM_TYPE[type]!!.second
        }

        @JvmStatic
        fun fetchMedicalItemType(type: Int): String {
            // The same rule applies here: an unmapped code throws.
            return MEDICAL_ITEM_TYPE[type]!!.first
        }
    }
}
