/*
 * Holds one tax column heading. build turns a list of heading strings into one TaxHeader per
 * string, in the same order.
 */
package com.rennero.sellquick.printer.models;

import java.util.ArrayList;
import java.util.List;

public class TaxHeader {
    private String headerName;

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }
    
    /**
     * An instance method that ignores this object's own headerName. An empty list gives an empty
     * result.
     */
    public List<TaxHeader> build(List<String> headerName) {
        List<TaxHeader> headers = new ArrayList<>();
        for (String header : headerName) {
            TaxHeader taxHeader = new TaxHeader();
            taxHeader.setHeaderName(header);
            headers.add(taxHeader);
        }
        return headers;
    }
}
