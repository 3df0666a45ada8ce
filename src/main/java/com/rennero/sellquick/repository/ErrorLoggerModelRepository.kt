/*
 * Stores and removes error log entries in the default Realm, grouped by a logging stream string.
 * Each write opens a default Realm instance, runs one transaction and closes the instance
 * afterwards, while getErrorLogs returns live query results. New entries take their id from the
 * current highest stored id, so ids keep rising across every stream.
 */
package com.rennero.sellquick.repository

import com.rennero.sellquick.commondomainmodellibrary.domain.models.ErrorLoggerModel
import io.realm.Realm
import io.realm.RealmResults

class ErrorLoggerModelRepository {

    companion object {
        const val ID = "id"
        const val LOGGING_STREAM = "loggingStream"
    }

    /**
     * Returns each entry whose loggingStream equals stream exactly, or empty results when none
     * match.
     */
    fun getErrorLogs(stream: String): RealmResults<ErrorLoggerModel> =
            Realm.getDefaultInstance()
                    .where(ErrorLoggerModel::class.java)
                    .equalTo(LOGGING_STREAM, stream)
                    .findAll()

    /**
     * Deletes every entry carrying this id; an unknown id deletes nothing.
     */
    fun deleteErrorLog(id: Long) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransaction {
            realm.where(ErrorLoggerModel::class.java).equalTo(ID, id).findAll().deleteAllFromRealm()
        }
        realm.close()
    }

    /**
     * Removes only the given stream's entries and leaves other streams untouched.
     */
    fun clearErrorLogs(stream: String) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransaction {
            realm.where(ErrorLoggerModel::class.java).equalTo(LOGGING_STREAM, stream)
                    .findAll()
                    .deleteAllFromRealm()
        }
        realm.close()
    }

    fun addErrorLog(errorHeading: String, errorJson: String, stream: String) {
        val realm = Realm.getDefaultInstance()

        val errorLoggerModel = ErrorLoggerModel()

        // getId opens and closes its own instance, so the id is fixed before the write transaction
        // starts.
        errorLoggerModel.id = getId()

        errorLoggerModel.errorHeading = errorHeading
        errorLoggerModel.errorJson = errorJson
        errorLoggerModel.loggingStream = stream

        realm.executeTransaction {
            realm.insertOrUpdate(errorLoggerModel)
        }
        realm.close()
    }

    /**
     * Next id is the highest stored id across all streams plus one, e.g. a highest stored id of 3
     * gives id 4.
     */
    fun getId(): Long = Realm.getDefaultInstance().use { realm ->
        (realm.where(ErrorLoggerModel::class.java).max(ID)?.toLong() ?: 0L) + 1
    }

}
