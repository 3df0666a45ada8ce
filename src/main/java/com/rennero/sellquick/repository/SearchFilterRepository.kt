package com.rennero.sellquick.repository

import android.text.Editable

import io.realm.RealmQuery

import java.util.Date

/**
 * Applies the filter only for a meaningful value. null, "", -1 and -1L skip it, a Date always
 * applies, and any other type skips it.
 */
inline fun <E> RealmQuery<E>.safeRealmQuery(field: Any?, query: (RealmQuery<E>) -> RealmQuery<E>): RealmQuery<E> {
    return when (field) {
        null -> this
        is String -> when {
            field.isEmpty() -> this
            else -> query(this)
        }
        is Long -> when {
            field == -1L -> this
            else -> query(this)
        }
        is Int -> when {
            field == -1 -> this
            else -> query(this)
        }
        is Date -> query(this)
        else -> this
    }
}

inline fun String.safeApiQuery(field: Any?, query: (String) -> String): String {
    return when (field) {
        null -> this
        is String -> when {
            // Besides empty strings, the spinner placeholder labels also skip the filter. Date
            // values are not handled, so they always skip.
            field.isEmpty() || field == "Select Status" || field == "Select Payment" -> this
            else -> query(this)
        }
        is Int -> when {
            field == -1 -> this
            else -> query(this)
        }
        is Long -> when {
            field == -1L -> this
            else -> query(this)
        }
        else -> this
    }
}

fun Editable.toSafeLong(): Long {
    return this.toString().toSafeLong()
}

/**
 * An empty string gives -1, the sentinel the safe query helpers skip. Non-numeric or untrimmed
 * text throws NumberFormatException.
 */
fun String.toSafeInt(): Int {
    return when {
        this.isEmpty() -> -1
        else -> this.toInt()
    }
}

fun String.toSafeLong(): Long {
    return when {
        this.isEmpty() -> -1L
        else -> this.toLong()
    }
}
