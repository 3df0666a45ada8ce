package com.rennero.sellquick.utils

import com.fasterxml.jackson.databind.ObjectMapper

val objectMapper = ObjectMapper()

private fun Map<String, String>.nullSafeDouble(key: String): Double {
    // A missing key gives 0.0, but a present non-numeric value throws NumberFormatException.
    return this[key]?.toDouble() ?: 0.0
}
