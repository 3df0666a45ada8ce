/*
 * Paging state for one resource fetch: a resource name, the current page, a total page count and a
 * more-pages flag. hasMorePages uses the total when it is non-zero and otherwise falls back on the
 * flag; info builds a label in the same two cases.
 */
package com.rennero.synclibrary;

public class ResourcePage {
    private String resource;
    private int currentPage;
    private int totalPages;
    private boolean hasMorePages;

    public ResourcePage(String resource, int currentPage, int totalPages, boolean hasMorePages) {
        this.resource = resource;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.hasMorePages = hasMorePages;
    }

    public int nextPage() {
        return this.currentPage + 1;
    }

    /**
     * A total of 0 means unknown: current 3 of 5 gives true, 5 of 5 gives false, and with total 0
     * the stored flag is returned unchanged.
     */
    public boolean hasMorePages() {
        if(this.totalPages != 0)
            return this.currentPage < this.totalPages;

        return this.hasMorePages;
    }

    public String getResource() {
        return resource;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String info() {

        // Examples: "Page 2 for orders" when the total is 0, "Page 2/7 for orders" when it is 7.
        if(this.totalPages == 0)
            return String.format("Page %d for %s", this.getCurrentPage(), this.getResource());

        return String.format("Page %d/%d for %s", this.getCurrentPage(), this.getTotalPages(), this.getResource());

    }
}
