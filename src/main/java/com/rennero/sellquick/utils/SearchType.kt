/*
 * Enumerates three search input kinds: barcode, camera barcode and voice.
 */
package com.rennero.sellquick.utils

enum class SearchType {
  BARCODE,
  CAMERA_BARCODE,
  VOICE
}
