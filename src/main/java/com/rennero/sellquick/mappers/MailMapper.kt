/*
 * Serializes one or more Email objects into a JSON string whose only key, triggerMails, holds an
 * array. Both map overloads funnel into triggerEmailJson. Each element is written by
 * TriggerMailSerializer, which emits a fixed set of eight properties. The Gson instance is built
 * once per mapper and reused for every call.
 */
package com.rennero.sellquick.mappers

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Email
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.realm.RealmObject
import java.lang.reflect.Type

class MailMapper {
    /**
     * The strategy skips fields declared on RealmObject and any field named invoiceNo in any
     * letter case. serializeNulls keeps null properties in the output as JSON null instead of
     * dropping them.
     */
    val gson: Gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean {
            return f.declaringClass == RealmObject::class.java || f.name.equals("invoiceNo", ignoreCase = true)
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }

    }).registerTypeAdapter(Email::class.java, TriggerMailSerializer()).serializeNulls().create()

    fun map(email: Email) : String {
        val emails = ArrayList<Email>()
        emails.add(email)
        return triggerEmailJson(emails)
    }

    fun map(emails: List<Email>) : String {
        return triggerEmailJson(emails)
    }

    private fun triggerEmailJson(email: List<Email>) : String {
        val mainObject = HashMap<String, Any>()
        val emails = ArrayList<Email>(email)

        mainObject.put("triggerMails", emails)
        // The result has the form {"triggerMails":[{...},...]}. An empty list gives
        // {"triggerMails":[]}.
        return gson.toJson(mainObject)
    }

    private inner class TriggerMailSerializer : JsonSerializer<Email> {

        /**
         * Only these eight properties are written, in this order, and all other fields of Email
         * are left out of the output.
         */
        override fun serialize(email: Email, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {

                val triggerMailObject = JsonObject()
                triggerMailObject.addProperty("toMailIds", email.toMailIds)
                triggerMailObject.addProperty("ccMailIds", email.ccMailIds)
                triggerMailObject.addProperty("bccMailIds", email.bccMailIds)
                triggerMailObject.addProperty("subject", email.subject)
                triggerMailObject.addProperty("body", email.body)
                triggerMailObject.addProperty("attachmentType", email.attachmentType)
                triggerMailObject.addProperty("attachmentExtension", email.attachmentExtension)
                triggerMailObject.addProperty("attachmentContent", email.attachmentContent)


            return triggerMailObject
        }
    }

}
