package com.lanvevan.myexpense.room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Room converters for the map columns (files, tags and persons: id to text; budget per category:
 * id to amount), stored as Gson JSON text. A null map is stored as NULL.
 */
public class MapConverters {

    @TypeConverter
    public static String mapIntStringToString(Map<Integer, String> map) {
        if (map == null) {
            return null;
        }
        return new Gson().toJson(map);
    }

    @TypeConverter
    public static Map<Integer, String> stringToMapIntString(String value) {
        // The TypeToken keeps the key type as Integer; a raw Map would read the keys as strings.
        Type type = new TypeToken<Map<Integer, String>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }

    @TypeConverter
    public static String mapIntDoubleToString(Map<Integer, Double> map) {
        if (map == null) {
            return null;
        }
        return new Gson().toJson(map);
    }

    @TypeConverter
    public static Map<Integer, Double> stringToMapIntDouble(String value) {
        Type type = new TypeToken<Map<Integer, Double>>() {
        }.getType();
        return new Gson().fromJson(value, type);
    }
}
