/*
 * Wraps one shared Gson instance for converting objects to and from JSON, handed out as a lazily
 * created singleton through the static getInstance or its Companion; setInstance can replace the
 * stored helper.
 */
package com.bean.edu.toefl.words.utils;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JsonHelper {
    private final Gson gson =  new Gson();
    private static JsonHelper instance;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    private JsonHelper() {
    }

    public static final JsonHelper getInstance() {
        // Kotlin callers reach this static, not the Companion, so it creates the helper too.
        return Companion.getInstance();
    }

    public static final void setInstance(JsonHelper helper) {
        // Passing null makes the next getInstance call build a fresh helper.
        instance = helper;
    }

    public final String toJson(Object obj) {
        String json = gson.toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json,"mGson.toJson(obj)");
        return json;
    }

    public final <T> T fromJson(String data, Class<T> tClass) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        // Gson throws JsonSyntaxException for malformed JSON; nothing catches it here, so it
        // reaches the caller.
        T result = this.gson.fromJson(data, tClass);
        return result;
    }


    /**
     * The marker argument is ignored; it gives the Companion a way to reach the private
     * constructor.
     */
    public JsonHelper(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {

        public final JsonHelper getInstance() {
            // Created on first request; later calls return the same helper until setInstance swaps
            // it.
            if (JsonHelper.instance == null) {
                JsonHelper.setInstance(new JsonHelper(null));
            }
            JsonHelper helper = JsonHelper.instance;
            Intrinsics.checkNotNull(helper);
            return helper;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
