package com.rennero.sellquick.peripherallibrary

import android.content.Context

fun String.saveToInternalStorage(context: Context, fileName: String) {
    // MODE_PRIVATE replaces any existing file; use closes the stream even on failure.
    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output ->
        output.write(toByteArray())
    }
}
