/*
 * Holds mutable heading, summary and type text, each empty by default; only tag must be given.
 */
package com.rennero.sellquick.builder

data class SettingItemViewModel (var heading: String = "", var summary: String ="", var type: String ="", var tag: String) {
}
