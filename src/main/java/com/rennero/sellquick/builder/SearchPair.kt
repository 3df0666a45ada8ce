/*
 * Pairs a nullable field name with a nullable query string; the field type defaults to "String".
 */
package com.rennero.sellquick.builder

data class SearchPair(val fieldName: String?, val queryString: String?, val fieldType: String = "String"){
}
