/*
 * Converts Room columns between a List of Integer and its Gson JSON text, so a list such as [1, 2]
 * is stored as "[1,2]" and read back.
 */
package com.lanvevan.myexpense.room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {

    @TypeConverter
    public static String fromList(List<Integer> count) {
        // A null list is stored as "", which Gson reads back as null.
        if (count == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(count);
    }

    @TypeConverter
    public static List<Integer> fromString(String countString) {
        // The anonymous TypeToken keeps the List<Integer> element type, which erasure would
        // otherwise lose.
        Type type = new TypeToken<List<Integer>>() {
        }.getType();
        return new Gson().fromJson(countString, type);
    }

}
