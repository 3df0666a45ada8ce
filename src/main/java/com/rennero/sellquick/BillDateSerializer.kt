/*
 * Gson serializer that writes each Date as a plain "yyyy-MM-dd HH:mm:ss" string rather than Gson's
 * default date form.
 */
package com.rennero.sellquick

import com.rennero.sellquick.utils.toFormat
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

internal object BillDateSerializer : JsonSerializer<Date> {
    /**
     * The !! means a null date throws here instead of being written as JSON null.
     */
    override fun serialize(date: Date?, type: Type?, context: JsonSerializationContext?) =
            JsonPrimitive(date!!.toFormat("yyyy-MM-dd HH:mm:ss"))
}
