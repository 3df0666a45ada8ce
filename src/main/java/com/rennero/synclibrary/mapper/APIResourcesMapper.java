/*
 * Parses one paged JSON response into an APIResources. extractFromJson stores the paging counters
 * and the converted "apiResources" list in instance fields, handing each list element to the
 * injected APIResourceMapper. buildApiResources then copies those fields into a new result. The
 * two steps share state through the fields, so they must run in that order on the same instance
 * for one response at a time.
 */
package com.rennero.synclibrary.mapper;

import com.rennero.synclibrary.APIResource;
import com.rennero.synclibrary.APIResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class APIResourcesMapper {
    private long count;
    private long totalRecords;
    private int currentPage;
    private APIResourceMapper resourceMapper;
    private ArrayList<APIResource> resourceArrayList;
    private int perPage;
    private int totalPages;

    public APIResourcesMapper(APIResourceMapper resourceMapper) {
        this.resourceMapper = resourceMapper;
    }

    public APIResources map(String response) {
        try {
            extractFromJson(response);
        } catch (NullPointerException e) {
            return null;
        }
        return buildApiResources();
    }

    private void extractFromJson(String json) {
        Map<String, Object> jsonMap = new JSONMapper().jsonStringToMap(json);
        count = Long.parseLong(jsonMap.get("count").toString());
        totalRecords = Long.parseLong(jsonMap.get("total_records").toString());
        currentPage = Integer.parseInt(jsonMap.get("current_page").toString());
        perPage = Integer.parseInt(jsonMap.get("per_page").toString());
        totalPages = Integer.parseInt(jsonMap.get("total_pages").toString());
        // Jackson decodes a JSON array as a list of maps; the cast is unchecked, so the element
        // value types are not verified here.
        ArrayList<HashMap<String, String>> maps = (ArrayList<HashMap<String, String>>) jsonMap.get("apiResources");
        // A new list per call keeps the previous response's resources out of this result.
        resourceArrayList = new ArrayList<APIResource>();
        for (HashMap<String, String> map : maps) {
            APIResource resource = resourceMapper.map(map);
            resourceArrayList.add(resource);
        }
    }

    private APIResources buildApiResources() {
        APIResources apiResources = new APIResources();
        apiResources.setApiResources(resourceArrayList);
        apiResources.setCount(count);
        apiResources.setCurrentPage(currentPage);
        apiResources.setPerPageCount(perPage);
        apiResources.setTotalPages(totalPages);
        apiResources.setTotalRecords(totalRecords);
        return apiResources;
    }

}
