/*
 * Converts a protobuf message to a JSONObject by walking its set fields through the descriptors.
 * toObject and toValue recurse into nested messages. toJson wraps any JSONException in an
 * unchecked exception.
 */
package com.belrevel.surelive;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * A protobuf message as the JSON the web pages receive: its set fields by their proto names,
 * nested messages as objects, repeated fields as arrays, enums by name.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static String toJson(Message message) {
        try {
            return toObject(message).toString();
        } catch (JSONException e) {
            // JSONObject.put throws JSONException on NaN or infinite doubles; that surfaces here
            // as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject toObject(Message message) throws JSONException {
        JSONObject json = new JSONObject();
        // getAllFields lists only set fields, so unset fields are absent from the JSON rather than
        // written as defaults.
        for (Map.Entry<Descriptors.FieldDescriptor, Object> field : message.getAllFields().entrySet()) {
            Object value = field.getValue();
            if (field.getKey().isRepeated()) {
                JSONArray array = new JSONArray();
                // A repeated value is a List, and each element is converted like a single value;
                // proto map fields, being repeated entries, become arrays of {key, value} objects.
                for (Object item : (List<?>) value) {
                    array.put(toValue(item));
                }
                json.put(field.getKey().getName(), array);
            } else {
                json.put(field.getKey().getName(), toValue(value));
            }
        }
        return json;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof Message) {
            return toObject((Message) value);
        }
        if (value instanceof Descriptors.EnumValueDescriptor) {
            return ((Descriptors.EnumValueDescriptor) value).getName();
        }
        if (value instanceof ByteString) {
            // Bytes are decoded as UTF-8 text, not base64.
            return ((ByteString) value).toStringUtf8();
        }
        // Strings, booleans and numbers (64-bit values included) pass to JSONObject as they are.
        return value;
    }
}
