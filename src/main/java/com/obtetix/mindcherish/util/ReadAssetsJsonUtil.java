/*
 * Reads an asset file as UTF-8 text and parses it as one JSON array. Any read or parse failure is
 * logged and returns null.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON array from a file under assets.
 */
public class ReadAssetsJsonUtil {

    /**
     * Returns the array in the asset, or null when it is missing or not a JSON array.
     */
    public static JSONArray getJSONArray(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators. JSON treats line breaks only as whitespace,
                // so the parsed result is the same.
                sb.append(line);
            }
            return new JSONArray(sb.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The reader stays null when opening the asset failed, so there is nothing to close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
