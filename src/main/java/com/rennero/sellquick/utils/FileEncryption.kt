/*
 * Manages log files under the app's external files directory. encryptLogFiles turns plain -ne logs
 * into -en copies with a Blowfish cipher and removes the originals. logFileDateRange and
 * listOfLogFiles parse the timestamp after the SQ_LOG_ prefix to find the first and last log days
 * or one day's encrypted files. The two list extensions select files by that prefix and a
 * case-insensitive -en or -ne marker.
 */
package com.rennero.sellquick.utils

import com.rennero.sellquick.AppContext
import com.rennero.sellquick.MainApplication
import com.rennero.sellquick.registrationlibrary.utils.BlowfishEncryptor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal fun List<File>.getEncryptedLogFiles(): List<File> = this.filter { it.name.startsWith("SQ_LOG_") && it.name.contains("-en", true) }

internal fun List<File>.getUnEncryptedLogFiles(): List<File> = this.filter { it.name.startsWith("SQ_LOG_") && it.name.contains("-ne", true) }

/**
 * The app's log files (SQ_LOG_<dd_MM_yyyy_HH_mm_ss>-ne.txt in SystemFilesSQ): earlier runs' logs
 * are encrypted to -en files, listed by day for issue reports.
 */
class FileEncryption(private val appContext: AppContext) {

    /**
     * Recomputed from the application context on each access.
     */
    private val logDirectory: String
        get() = appContext.applicationContext().getExternalFilesDir(null).toString() + "/SystemFilesSQ"

    private fun logFiles(directory: String): List<File> = File(directory).listFiles()?.toList() ?: emptyList()

    /**
     * Parses the 19 characters after SQ_LOG_, the length of dd_MM_yyyy_HH_mm_ss; names that are
     * too short or malformed give null instead of throwing.
     */
    private fun logDate(file: File): Date? = try {
        SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.US).parse(file.name.substring("SQ_LOG_".length, "SQ_LOG_".length + 19))
    } catch (e: Exception) {
        null
    }

    fun encryptLogFiles() {
        for (file in logFiles(logDirectory).getUnEncryptedLogFiles()) {
            // The log file of the running session is left unencrypted.
            if (file.name == MainApplication.CURRENT_LOG_FILE_NAME) continue
            try {
                val cipher = Cipher.getInstance(BlowfishEncryptor.BLOWFISH_ALGORITHM)
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(BlowfishEncryptor.P_KEY.toByteArray(), BlowfishEncryptor.BLOWFISH_ALGORITHM))
                // The encrypted copy is written first and the plain file is deleted only
                // afterwards. If encryption or writing throws, the plain file remains for the next
                // call.
                File(file.parent, file.name.replace("-ne", "-en")).writeBytes(cipher.doFinal(file.readBytes()))
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The first and last day that have a log file; today for both when there is none.
     */
    fun logFileDateRange(directory: String): Pair<Date, Date> {
        // Names that fail to parse are dropped, and both plain and encrypted logs count toward the
        // range.
        val dates = logFiles(directory).filter { it.name.startsWith("SQ_LOG_") }.mapNotNull { logDate(it) }.sorted()
        return if (dates.isEmpty()) Pair(Date(), Date()) else Pair(dates.first(), dates.last())
    }

    /**
     * The encrypted log files of one day, given as yyyy-MM-dd.
     */
    fun listOfLogFiles(directory: String, date: String): List<File> {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Only encrypted files whose timestamp formats to the given day are returned.
        return logFiles(directory).getEncryptedLogFiles().filter { file -> logDate(file)?.let { dayFormat.format(it) } == date }
    }
}
