/*
 * Creates, splits, rejoins, reads and deletes files on local storage. splitFileToSize cuts a file
 * into numbered fragment files beside it. It pulls the bytes through
 * readTillTheSpecifiedSizeAndWrite from one RandomAccessFile whose position moves forward with
 * each read, so fragment order follows read order. appendFiles later folds such a list back into
 * its first entry, deletes the other entries through deleteFile and renames the first fragment to
 * drop its part marker. Fragment names come from replacing FILE_SUFFIX in the input path, so these
 * steps expect paths that contain it.
 */
package com.rennero.sellquick.utils

import android.content.Context
import android.util.Base64
import android.util.Log
import com.rennero.sellquick.AppContext
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.RandomAccessFile
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Collections

class FileUtils(val appContext: AppContext) {

    /**
     * This suffix is replaced by splitFileToSize to build fragment names and restored by
     * appendFiles; String.replace swaps every occurrence in the path, not just the ending.
     */
    val FILE_SUFFIX = ".txt"

    fun createFileWithData(filePath: String, fileName: String, fileData: String):Boolean{
        try {
            val dir = File(filePath)
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if the directory still cannot be used, the
                // FileWriter below throws IOException, which becomes a false return.
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            // FileWriter without the append flag truncates an existing file of that name, so the
            // file ends up holding exactly fileData.
            val fw = FileWriter(file)
            fw.append(fileData)
            fw.flush()
            fw.close()
            return true
        } catch (e: IOException) {
            postAndPrintStackTrace(e)
            return false
        }
    }

    @Throws(Exception::class)
    fun splitFileToSize(inputFile: File, size: Long): MutableList<Pair<Long, File>> {
        val largeFile = RandomAccessFile(inputFile, "r")
        val originalFileSize = largeFile.length()
        var filePart = 0.toLong()
        var bytesWritten: Long
        val chunkSize = 8192
        // Example: a 20,000-byte file with size 8,192 gives numSplits 2 and bytesRemaining 3,616,
        // which makes three fragments: two full parts and one shorter tail part.
        val numSplits = originalFileSize / size
        val splitList = Collections.synchronizedList(ArrayList<Pair<Long, File>>(numSplits.toInt()))
        val bytesRemaining = originalFileSize % size
        println("INPUT FILE --> PATH " + inputFile.canonicalPath)

        while (filePart < numSplits) {
            val fragmentPath = inputFile.canonicalPath
                .replace(FILE_SUFFIX, "_Part_" + (filePart + 1) + FILE_SUFFIX)
            val outputStream = BufferedOutputStream(FileOutputStream(fragmentPath))

            // Each full fragment is written as size / chunkSize reads of 8,192 bytes plus one read
            // of size % chunkSize; for size 20,000 that is two 8,192-byte reads and then one
            // 3,616-byte read.
            bytesWritten = 0
            //Writing the part of a file matched to the chunk
            while ((bytesWritten < size / chunkSize)) {
                readTillTheSpecifiedSizeAndWrite(largeFile, outputStream, chunkSize.toLong())
                bytesWritten += 1
            }

            if ((size % chunkSize) > 0.toLong()) {
                readTillTheSpecifiedSizeAndWrite(largeFile, outputStream, size % chunkSize)
            }
            // Part numbers start at 1, so the list pairs a 1-based index with each fragment in the
            // order it was written.
            splitList.add(Pair(filePart + 1, File(fragmentPath)))
            outputStream.close()
            filePart += 1
        }

        // The bytes left after the last full fragment go into one extra part numbered after it;
        // when size divides the file length evenly, no extra file is created.
        if (bytesRemaining > 0.toLong()) {
            val fragmentPath = inputFile.canonicalPath
                .replace(FILE_SUFFIX, "_Part_" + (filePart + 1) + FILE_SUFFIX)
            val outputStream = BufferedOutputStream(FileOutputStream(fragmentPath))

            readTillTheSpecifiedSizeAndWrite(largeFile, outputStream, bytesRemaining)

            splitList.add(Pair(filePart + 1, File(fragmentPath)))
            outputStream.close()
        }
        largeFile.close()

        println("File Utils ::::: Large File splitted into " + splitList.size + " files")
        return splitList
    }

    @Throws(IOException::class)
    fun readTillTheSpecifiedSizeAndWrite(randomAccessFile: RandomAccessFile, bufferedOutputStream: BufferedOutputStream, size: Long) {
        // The buffer is sized to the request, so size must fit in an Int; at end of file read
        // returns -1 and nothing is written.
        val buffer = ByteArray(size.toInt())
        if (randomAccessFile.read(buffer) != -1) {
            //Writing the part of a file matched to the chunk
            bufferedOutputStream.write(buffer)
        }
    }

    fun readFile(file: File): String {
        return try {
            val contents = StringBuilder()
            // Lines are concatenated without separators, so line breaks in the file do not appear
            // in the returned string; any exception yields an empty string.
            val it = org.apache.commons.io.FileUtils.lineIterator(file, StandardCharsets.UTF_8.name())
            while (it.hasNext()) {
                contents.append(it.next())
            }
            it.close()
            contents.toString()
        } catch (e: Exception) {
            postAndPrintStackTrace(e)
            return ""
        }
    }

    fun getEncodedStringForFile(file: File, encoding: String): String {
        // Reads the whole file into memory, Base64-encodes it with DEFAULT flags, which insert
        // line breaks, then URL-encodes the result using the given charset name.
        return URLEncoder.encode(Base64.encodeToString(org.apache.commons.io.FileUtils.readFileToByteArray(file), Base64.DEFAULT), encoding)
    }

    @Throws(IOException::class)
    fun appendFiles(encryptedFiles: MutableList<Pair<Long, File>>) {
        try {
            // The first entry is the target that receives every later fragment; an empty list
            // throws here.
            val firstFile = encryptedFiles[0].second

            val firstFilePath = encryptedFiles[0].second.path

            for (i in 1 until encryptedFiles.size) {
                // The first fragment is reopened in append mode for each later fragment, and a
                // newline is written before that fragment's lines, which are themselves joined
                // without separators.
                val writer = BufferedWriter(FileWriter(firstFilePath, true))
                val iterator = org.apache.commons.io.FileUtils.lineIterator(encryptedFiles[i].second, "UTF-8")
                writer.write("\n")
                while (iterator.hasNext()) {
                    val line = iterator.next()
                    writer.write(line)
                }
                iterator.close()
                writer.close()
                // Each source fragment is deleted once its contents are appended, so afterwards
                // the list entries after the first point to removed files.
                deleteFile(appContext.applicationContext(), encryptedFiles[i].second)
            }
            // Expects the target to be a _Part_1.txt fragment made by splitFileToSize, turning
            // data_Part_1.txt back into data.txt; a failed rename only logs a warning.
            val newFilePath = firstFilePath.replace("_Part_1.txt", FILE_SUFFIX)
            if (!firstFile.renameTo(File(newFilePath))) {
                Log.w("appendFiles", "File rename failed")
            }
            println("Append Files :::::: Large file encrypted")
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrows after printing, so callers still receive the original IOException.
            throw e
        }
    }

    fun deleteFile(context: Context, path: String): Boolean {
        return deleteFile(context, File(path).absoluteFile)
    }

    /**
     * Tries three deletions in turn and stops at the first success: the file as given, its
     * canonical path, then Context.deleteFile, whose IllegalArgumentException for names containing
     * a path separator is caught and treated as false.
     */
    fun deleteFile(context: Context, file: File): Boolean {
        var deleted = file.delete()
        if (!deleted) {
            deleted = file.canonicalFile.delete()
            if (!deleted) {
                deleted = try {
                    context.deleteFile(file.path)
                } catch (e: IllegalArgumentException) {
                    false
                }
            }
        }
        return deleted
    }

    fun getListOfFiles(directoryPath: String): List<File> {
        val listOfFiles = File(directoryPath).listFiles()?.toList()

        // listFiles returns null for a missing path or a non-directory, which maps to an empty
        // list; subdirectories are dropped and are not searched.
        return listOfFiles?.filter { !it.isDirectory } ?: emptyList()
    }

}
