/*
 * save writes the whole list and replaces any earlier file for that class. read parses the file
 * back as a List of the given class.
 */
package com.belrovio.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

// Caches a list as JSON in the app's files dir, one file per element class.
public class DataCacheUtils {

    public static <T> void save(Context context, List<T> list) {
        // An empty list is not written, so the previous cache file stays and read still returns
        // it.
        if (list.isEmpty()) {
            return;
        }
        // The file is named after the first element's runtime class, so read must pass that same
        // class to find it.
        try (Writer writer = new FileWriter(file(context, list.get(0).getClass()))) {
            new Gson().toJson(list, writer);
        } catch (IOException ignored) {
        }
    }

    public static <T> List<T> read(Context context, Class<T> cls) {
        try (Reader reader = new FileReader(file(context, cls))) {
            return new Gson().fromJson(reader, TypeToken.getParameterized(List.class, cls).getType());
        } catch (IOException e) {
            // A missing or unreadable file gives null, not an empty list.
            return null;
        }
    }

    private static File file(Context context, Class<?> cls) {
        return new File(context.getFilesDir(), cls.getName() + ".json");
    }
}
