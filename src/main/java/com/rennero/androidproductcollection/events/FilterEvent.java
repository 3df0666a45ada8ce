package com.rennero.androidproductcollection.events;

import java.util.ArrayList;

/**
 * A request to filter the product grid: by a search term, by a scanned barcode, or by the chosen
 * generic names.
 */
public class FilterEvent {

    private String searchTerm = "";
    private boolean shouldScanForBarCode;
    private boolean genericSearch;
    private ArrayList<String> genericNames = new ArrayList<>();

    public FilterEvent() {
    }

    public FilterEvent(String searchTerm, boolean shouldScanForBarCode) {
        this.searchTerm = searchTerm;
        this.shouldScanForBarCode = shouldScanForBarCode;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean getShouldScanForBarCode() {
        return shouldScanForBarCode;
    }

    public boolean isGenericSearch() {
        return genericSearch;
    }

    public void isGenericSearch(boolean genericSearch, ArrayList<String> genericNames) {
        this.genericSearch = genericSearch;
        this.genericNames = genericNames;
    }

    public ArrayList<String> getGenericNames() {
        return genericNames;
    }
}
