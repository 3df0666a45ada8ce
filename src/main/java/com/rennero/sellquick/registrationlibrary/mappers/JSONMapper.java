package com.rennero.sellquick.registrationlibrary.mappers;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The sync library's JSON mapper, plus reading a JSON file from assets.
 */
public class JSONMapper extends com.rennero.synclibrary.mapper.JSONMapper {

    /**
     * @param fileName the asset's name with its extension, e.g. "Countries.json"; null when it
     *                 cannot be read
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
