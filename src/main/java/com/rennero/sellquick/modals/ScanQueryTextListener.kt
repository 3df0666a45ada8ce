/*
 * Pushes every search-box text change into the given PublishSubject, for a subscriber to debounce.
 */
package com.rennero.sellquick.modals

import androidx.appcompat.widget.SearchView

import io.reactivex.subjects.PublishSubject

class ScanQueryTextListener(private val scanDebounce: PublishSubject<String>) :
    SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        // Submit is reported as handled and does nothing.
        return true
    }

    /**
     * Every change, including an empty query, is emitted.
     */
    override fun onQueryTextChange(searchQuery: String): Boolean {
        scanDebounce.onNext(searchQuery)
        return true
    }
}
