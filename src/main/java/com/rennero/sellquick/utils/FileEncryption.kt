package com.rennero.sellquick.utils

import java.io.File

/**
 * Only the -en/-ne marker is matched case-insensitively, not the SQ_LOG_ prefix.
 */
internal fun List<File>.getEncryptedLogFiles(): List<File> = this.filter { it.name.startsWith("SQ_LOG_") && it.name.contains("-en", true) }

internal fun List<File>.getUnEncryptedLogFiles(): List<File> = this.filter { it.name.startsWith("SQ_LOG_") && it.name.contains("-ne", true) }
