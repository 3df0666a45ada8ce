/*
 * Gathers API resources across paged fetches along with the paging counters of the latest page.
 * Each fetched page is merged in by update, which appends its resources and overwrites the
 * counters. nextPage gives the page to request next, and isFetchCompleted compares the gathered
 * count with totalRecords to decide when to stop. findByName then looks a resource up by name.
 */
package com.rennero.synclibrary;

import java.util.ArrayList;
import java.util.List;

public class APIResources {

    /**
     * Starts as an empty mutable list so add and update can append without a null check;
     * setApiResources swaps in the caller's list, which later appends then modify.
     */
    private List<APIResource> apiResources = new ArrayList<>();
    private long count;
    private long totalRecords;
    private int currentPage;
    private int perPageCount;
    private int totalPages;

    public List<APIResource> apiResources() {
        return apiResources;
    }

    public void setApiResources(List<APIResource> apiResources) {
        this.apiResources = apiResources;
    }

    public void add(List<APIResource> resources) {
        this.apiResources.addAll(resources);
    }

    public long count() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long totalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(long totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int currentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int perPageCount() {
        return perPageCount;
    }

    public void setPerPageCount(int perPageCount) {
        this.perPageCount = perPageCount;
    }

    public int totalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * True only on an exact match, e.g. 50 gathered of 120 gives false. Before any update both
     * sides are 0, so a new instance already reports true.
     */
    public boolean isFetchCompleted() {
        return this.apiResources.size() == this.totalRecords;

    }

    /**
     * Resources accumulate while paging fields take the newest page's values, so after merging
     * pages 1 and 2 currentPage is 2 and nextPage returns 3.
     */
    public void update(APIResources newResources) {
        this.apiResources.addAll(newResources.apiResources());
        this.setTotalRecords(newResources.totalRecords());
        this.setCurrentPage(newResources.currentPage());
        this.setTotalPages(newResources.totalPages());
        this.setPerPageCount(newResources.perPageCount());
        this.setCount(newResources.count());
    }

    public int nextPage() {
        return this.currentPage + 1;
    }

    public APIResource findByName(String resourceName) {
        for (APIResource resource : apiResources) {
            // Matching ignores case and the first match in list order wins; null is returned when
            // no entry matches.
            if (resource.resourceName().equalsIgnoreCase(resourceName))
                return resource;
        }
        return null;
    }
}
