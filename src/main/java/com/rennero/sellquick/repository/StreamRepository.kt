/*
 * Parses a streamed JSON response that holds a product array, pagination fields and possibly an
 * error object, through one shared instance. Each public call resets currentPage, then
 * readAndSaveStream walks the top-level object key by key. Pagination keys fill currentPage, and
 * an error key aborts unless it is the 4410 no-record case. Any other key is read as an array of
 * Product. saveOrUpdate writes the products to Realm inside one transaction that is cancelled on
 * failure, while getModels returns them as a list.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product
import com.rennero.sellquick.services.gson
import com.rennero.sellquick.services.getRealm
import com.rennero.synclibrary.exception.ApiException
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader

class StreamRepository{

    companion object {
        private var streamRepository: StreamRepository? = null

        /**
         * The instance is created on the first call and reused afterwards.
         */
        fun instance(): StreamRepository {
            if(streamRepository == null) {
                streamRepository = StreamRepository()
            }
            return streamRepository!!
        }
    }

    /**
     * extractPagination fills this during a parse. Reading it before saveOrUpdate or getModels has
     * run throws, because the property is lateinit.
     */
    lateinit var currentPage: Pagination


    @Throws(ApiException::class)
    fun saveOrUpdate(inputStream: InputStream) {
        try {
            currentPage = Pagination()
            getRealm().beginTransaction()
            readAndSaveStream(inputStream,true)
            getRealm().commitTransaction()
        } catch (e: Exception) {
            if (getRealm().isInTransaction) {
                getRealm().cancelTransaction()
            }
            // Every failure, including the Sync Failed errors from the parser, reaches callers as
            // ApiException carrying that message.
            throw ApiException(e.message)
        }
    }

    fun getModels(inputStream: InputStream): ArrayList<Product> {
        currentPage = Pagination()
        return readAndSaveStream(inputStream)
    }

    @Throws(Exception::class)
    private fun readAndSaveStream(inputStream: InputStream, shouldSaveToRealm: Boolean = false): ArrayList<Product> {
        val context = ArrayList<Product>()
        JsonReader(InputStreamReader(inputStream, "UTF-8")).use { jsonReader ->
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                val name = jsonReader.nextName()
                when {
                    isError(name) -> {
                        try {
                            jsonReader.beginObject()
                            // The error object is read by position: its first value is taken as an
                            // int code and its second as a string message, whatever their names.
                            if (jsonReader.hasNext()) {
                                jsonReader.nextName()
                                val errorCode = jsonReader.nextInt()
                                jsonReader.nextName()
                                val message = jsonReader.nextString()
                                // Only code 4410 with the message No record available, compared
                                // ignoring case, is accepted. The object is then closed and
                                // parsing continues, so an empty result yields no products.
                                if (errorCode != 4410 || !message.equals("No record available", true)) {
                                    throw Exception(message)
                                }
                                jsonReader.endObject()
                            } else {
                                throw Exception("Sync Failed")
                            }
                        } catch (e: Exception) {
                            // Any exception inside the error branch is replaced by the generic
                            // Sync Failed message.
                            throw Exception("Sync Failed")
                        }
                    }
                    isPagination(name) -> extractPagination(name, jsonReader)
                    else -> {
                        // Any key that is neither error nor pagination is expected to hold an
                        // array, and a value of another kind makes beginArray throw.
                        jsonReader.beginArray()
                        while (jsonReader.hasNext()) {
                            val product = gson.fromJson<Product>(jsonReader, Product::class.java)
                            if(shouldSaveToRealm){
                                // Products saved to Realm are not added to the list, so the parse
                                // behind saveOrUpdate returns an empty list.
                                getRealm().copyToRealmOrUpdate(product)
                            } else {
                                // A null from Gson, such as a JSON null element, throws instead of
                                // adding an entry.
                                context.add(product ?: throw NullPointerException())
                            }
                        }
                        jsonReader.endArray()
                    }
                }
            }
            jsonReader.endObject()
        }
        return context
    }

    private fun isError(name: String): Boolean {
        return name.equals("error", true)
    }

    private fun extractPagination(name: String, jsonReader: JsonReader) {
        // Each value is read with the type its field needs, so a mismatch such as a string
        // total_pages makes the reader throw.
        when (name) {
            "total_records" -> jsonReader.let { currentPage.total_records = it.nextInt() }
            "total_pages" -> jsonReader.let { currentPage.total_pages = it.nextInt() }
            "has_more_pages" -> jsonReader.let { currentPage.has_more_pages = it.nextBoolean() }
            "count" -> jsonReader.let { currentPage.count = it.nextInt() }
            "per_page" -> jsonReader.let { currentPage.per_page = it.nextInt() }
            "current_page" -> jsonReader.let { currentPage.current_page = it.nextInt() }
        }
    }

    private fun isPagination(key: String): Boolean {
        return when(key){
            "count" -> true
            "total_records" -> true
            "current_page" -> true
            "per_page" -> true
            "total_pages" -> true
            "has_more_pages" -> true
            else -> false
        }
    }

}
