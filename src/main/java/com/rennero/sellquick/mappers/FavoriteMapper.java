/*
 * Serializes a list of item favourites to a JSON string holding one "itemFavorites" array. The
 * static map method wraps the list in a one-key map and writes it with a Gson instance built on
 * each call. ItemFavoriteSerializer emits six chosen properties per favourite. A caught
 * ClassNotFoundException is reported through the analytics helper and, like a null or empty list,
 * gives an empty string.
 */
package com.rennero.sellquick.mappers;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.ItemFavorite;
import com.rennero.sellquick.utils.AnalyticsUtilsKt;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteMapper {

    /**
     * Returns "" when the list is null or empty. Otherwise it returns {"itemFavorites":[...]}. The list goes into the map as is, without a
     * copy.
     */
    public static String map(List<ItemFavorite> favoriteList) {
        try {
            if (favoriteList != null && favoriteList.size() > 0) {
                Map<String, List<ItemFavorite>> favoriteMap = new HashMap<>();
                favoriteMap.put("itemFavorites", favoriteList);

                // A fresh Gson is built on every call; nothing is cached between calls.
                Gson gsonBuilder = getFavouritesGsonBuilder();
                return gsonBuilder.toJson(favoriteMap);
            }
        } catch (ClassNotFoundException e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
        return "";
    }

    /**
     * The exclusion strategy skips nothing. The adapter is bound to ItemFavorite because Gson
     * matches by exact type and the in-memory Realm stores the model class itself, so stored
     * favourites go through ItemFavoriteSerializer.
     */
    private static Gson getFavouritesGsonBuilder() throws ClassNotFoundException {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return false;
                    }
                })
                .registerTypeAdapter(ItemFavorite.class, new ItemFavoriteSerializer())
                .create();
    }

    /**
     * Static nested class, so the static builder can create it without a FavoriteMapper instance.
     * Only these six getters are read, and a null value leaves its key out because Gson does not
     * write null members by default.
     */
    private static class ItemFavoriteSerializer implements JsonSerializer<ItemFavorite> {
        @Override
        public JsonElement serialize(ItemFavorite itemFavorite, Type type, JsonSerializationContext jsonSerializationContext) {
            JsonObject itemFavorite_json = new JsonObject();
            itemFavorite_json.addProperty("deviceId", itemFavorite.getDeviceId());
            itemFavorite_json.addProperty("locationId", itemFavorite.getLocationId());
            itemFavorite_json.addProperty("itemId", itemFavorite.getItemId());
            itemFavorite_json.addProperty("userId", itemFavorite.getUserId());
            itemFavorite_json.addProperty("position", itemFavorite.getPosition());
            itemFavorite_json.addProperty("registerId", itemFavorite.getRegisterId());
            return itemFavorite_json;
        }
    }
}
