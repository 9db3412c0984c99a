/*
 * Builds one shared Gson instance in a static initializer and exposes parse and serialize helpers
 * that all go through it. The adapters registered on it read booleans leniently, turn numeric
 * codes into the playback enum constants and back, turn string codes into VideoDefinition, store
 * Date values as whole seconds, and unpack a code/msg/data object into LPShortResult. Most enum
 * adapters scan values() for a constant whose getType() equals the JSON value, return null when
 * none matches, and write getType() when serializing. LPShortResultTypeAdapter hands the same
 * instance to the networking library's JsonAdapter interface.
 */
package com.baijiayun.playback.util;

import android.util.Log;

import com.baijiahulian.networkv2_rx.JsonAdapter;
import com.baijiayun.playback.bean.models.LPShortResult;
import com.baijiayun.playback.context.PBConstants.LPEndType;
import com.baijiayun.playback.context.PBConstants.LPGiftType;
import com.baijiayun.playback.context.PBConstants.LPLinkType;
import com.baijiayun.playback.context.PBConstants.LPMediaType;
import com.baijiayun.playback.context.PBConstants.LPRoomType;
import com.baijiayun.playback.context.PBConstants.LPSpeakState;
import com.baijiayun.playback.context.PBConstants.LPUserState;
import com.baijiayun.playback.context.PBConstants.LPUserType;
import com.baijiayun.playback.context.PBConstants.VideoDefinition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Date;

public class LPJsonUtils {
    private static final String TAG = LPJsonUtils.class.getSimpleName();

    /**
     * Shared by both toJsonObject overloads to turn text into a tree.
     */
    public static final JsonParser jsonParser = new JsonParser();
    /**
     * Assigned once in the static block, so every helper and adapter below uses the same
     * configuration.
     */
    public static Gson gson;

    /**
     * Registered for both the primitive and the boxed boolean type, so fields of either kind get
     * the lenient reading.
     */
    private static class LPBooleanDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseBoolean(json, typeOfT, context);
        }

        /**
         * A JSON number is read as a number; anything else is read as a boolean first, and as a
         * number only when that throws. A number counts as true when it is nonzero. If both reads
         * fail, the stack trace is printed and false is returned.
         */
        public Boolean parseBoolean(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Example: 0 gives false, 3 gives true, true gives true; getAsInt truncates a
            // fraction, so 0.5 gives false and 1.9 gives true.
            boolean result = false;
            try {
                if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
                    result = json.getAsInt() != 0;
                } else {
                    result = json.getAsBoolean();
                }
            } catch (Exception e) {
                try {
                    result = json.getAsInt() != 0;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return result;
        }
    }


    /**
     * Two-way adapter for LPMediaType: numeric JSON code in, getType() out.
     */
    private static class LPMediaTypeDeserializer implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseMediaType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPMediaType) src, typeOfSrc, context);
        }

        /**
         * getAsInt also reads numeric strings, so 2 and "2" both match a constant whose getType()
         * is 2. A value getAsInt cannot read throws out of the adapter, while an unknown number
         * yields null.
         */
        public LPMediaType parseMediaType(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPMediaType value : LPMediaType.values()) {
                if (json.getAsInt() == value.getType()) {
                    return value;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPMediaType src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the numeric code, so a value serialized here reads back to the same constant
            // through parseMediaType.
            return new JsonPrimitive(src.getType());
        }
    }

    private static class LPLinkTypeDeserializer implements JsonSerializer, JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseLinkType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPLinkType) src, typeOfSrc, context);
        }

        /**
         * Same linear scan as parseMediaType, run against the LPLinkType codes; an unknown code
         * gives null.
         */
        public LPLinkType parseLinkType(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPLinkType value : LPLinkType.values()) {
                if (json.getAsInt() == value.getType()) {
                    return value;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPLinkType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }


    /**
     * Registered for LPRoomType; it follows the same code scan as the other enum adapters.
     */
    private static class LPClassTypeDeserializer implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseRoomType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPRoomType) src, typeOfSrc, context);
        }

        public LPRoomType parseRoomType(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPRoomType value : LPRoomType.values()) {
                if (json.getAsInt() == value.getType()) {
                    return value;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPRoomType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Unlike the enum adapters above, it matches on text: getAsString turns a JSON number into its
     * digits, so 1 and "1" are compared as the string "1".
     */
    public static class LPVideoDefinitionTypeAdapter implements JsonSerializer<VideoDefinition>, JsonDeserializer<VideoDefinition> {
        @Override
        public VideoDefinition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (VideoDefinition value : VideoDefinition.values()) {
                if (value.getType().equals(json.getAsString())) {
                    return value;
                }
            }
            // No constant with an equal type string leaves the field null rather than raising an
            // error.
            return null;
        }

        @Override
        public JsonElement serialize(VideoDefinition src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class LPUserTypeDeserializer implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseUserType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPUserType) src, typeOfSrc, context);
        }

        /**
         * Same code scan for LPUserType; first matching constant wins, so duplicate codes would
         * resolve to the earlier declared constant.
         */
        public LPUserType parseUserType(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPUserType value : LPUserType.values()) {
                if (json.getAsInt() == value.getType()) {
                    return value;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPUserType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class LPUserStateDeserializer implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseUserState(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPUserState) src, typeOfSrc, context);
        }

        /**
         * Same code scan for LPUserState, with null for an unknown code.
         */
        public LPUserState parseUserState(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPUserState value : LPUserState.values()) {
                if (json.getAsInt() == value.getType()) {
                    return value;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPUserState src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }


    private static class LPSpeakStateDeserializer implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseSpeakState(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPSpeakState) src, typeOfSrc, context);
        }

        /**
         * Same code scan for LPSpeakState, with null for an unknown code.
         */
        public LPSpeakState parseSpeakState(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPSpeakState value : LPSpeakState.values()) {
                if (json.getAsInt() == value.getType()) {
                    return value;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPSpeakState src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Stores Date as whole seconds in JSON and as milliseconds in memory.
     */
    private static class LPDateDeserializer implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseDate(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((Date) src, typeOfSrc, context);
        }

        public Date parseDate(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Example: a JSON value of 1500 becomes a Date whose getTime() is 1,500,000.
            return new Date(json.getAsLong() * 1000L);
        }

        public JsonElement toJsonElement(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Integer division drops the sub-second part: a getTime() of 1999 is written as 1, so
            // a round trip loses milliseconds.
            return new JsonPrimitive(src.getTime() / 1000L);
        }
    }

    private static class LPEndTypeDeserializer implements JsonSerializer, JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseEndType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPEndType) src, typeOfSrc, context);
        }

        public LPEndType parseEndType(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Lookup is delegated to LPEndType.from instead of scanning values() here.
            return LPEndType.from(json.getAsInt());
        }

        public JsonElement toJsonElement(LPEndType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class LPGiftSerializer implements JsonSerializer, JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseGiftType(json, typeOfT, context);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            return toJsonElement((LPGiftType) src, typeOfSrc, context);
        }

        /**
         * Same code scan for LPGiftType, with null for an unknown code.
         */
        public LPGiftType parseGiftType(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPGiftType value : LPGiftType.values()) {
                if (json.getAsInt() == value.getType()) {
                    return value;
                }
            }
            return null;
        }

        public JsonElement toJsonElement(LPGiftType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    private static class LPShortResultDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseShortResult(json, typeOfT, context);
        }

        public LPShortResult parseShortResult(JsonElement json, final Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The element must be a JSON object with code and msg fields; getAsJsonObject throws
            // for any other shape.
            JsonObject jsonObj = json.getAsJsonObject();
            LPShortResult shortResult = new LPShortResult();
            shortResult.errNo = jsonObj.get("code").getAsInt();
            shortResult.message = jsonObj.get("msg").getAsString();
            // data is kept as a raw JsonElement, so its shape can vary per response and be parsed
            // into a concrete type later.
            shortResult.data = jsonObj.get("data");
            return shortResult;
        }
    }

    static {
        // Runs once when the class is loaded, so gson is ready before any static helper can be
        // called.
        GsonBuilder gsonBuilder = new GsonBuilder();

        // Boolean.TYPE covers primitive boolean fields and Boolean.class covers boxed ones; each
        // exact type needs its own registration.
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, new LPBooleanDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, new LPBooleanDeserializer());

        gsonBuilder.registerTypeAdapter(LPEndType.class, new LPEndTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPSpeakState.class, new LPSpeakStateDeserializer());
        gsonBuilder.registerTypeAdapter(LPUserState.class, new LPUserStateDeserializer());
        gsonBuilder.registerTypeAdapter(LPUserType.class, new LPUserTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPRoomType.class, new LPClassTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPMediaType.class, new LPMediaTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPLinkType.class, new LPLinkTypeDeserializer());

        gsonBuilder.registerTypeAdapter(LPShortResult.class, new LPShortResultDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new LPDateDeserializer());
        gsonBuilder.registerTypeAdapter(LPGiftType.class, new LPGiftSerializer());

        // Registered with its typed generic interfaces, unlike the raw-typed private adapters
        // above.
        gsonBuilder.registerTypeAdapter(VideoDefinition.class, new LPVideoDefinitionTypeAdapter());

        gson = gsonBuilder.create();
    }

    /**
     * A null string or type gives null without calling Gson. On a syntax error the full input text
     * is logged, then the same exception is rethrown to the caller.
     */
    public static <T> T parseString(String json, Type typeOfT) {
        try {
            if (json != null && typeOfT != null)
                return gson.fromJson(json, typeOfT);
            return null;
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "catch exception when format json str:" + json);
            throw e;
        }
    }

    public static String toString(Object obj) {
        // A null object becomes an empty string, not the JSON literal null.
        return obj == null ? "" : gson.toJson(obj);
    }

    public static <T> T parseJsonObject(JsonObject json,
                                        Class<T> typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /**
     * This overload has no null guard and no logging; the outcome is whatever Gson itself does
     * with the input.
     */
    public static <T> T parseString(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static JsonObject toJsonObject(Object object) {
        // Serializes with the shared gson and then re-parses the text, so the custom serializers
        // shape the tree. The object must serialize to a JSON object, or getAsJsonObject throws.
        return jsonParser.parse(toString(object)).getAsJsonObject();
    }

    public static JsonObject toJsonObject(String str) {
        return jsonParser.parse(str).getAsJsonObject();
    }

    /**
     * Its two methods call the shared gson directly, so networking code gets the same adapters for
     * any model class it asks for.
     */
    public static class LPShortResultTypeAdapter implements JsonAdapter {

        @Override
        public <T> T jsonStringToModel(Class<T> clazz, String json) {
            return gson.fromJson(json, clazz);
        }

        @Override
        public String modelToJsonString(Object model) {
            return gson.toJson(model);
        }
    }
}
