package com.example.jituo.qqkzt.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {

    /** Reads a JSON array of objects into a list of clazz. */
    public static <T> List<T> stringToList(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
