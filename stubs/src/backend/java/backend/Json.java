// Part of the backend stand-in (see Backend): reading request JSON and building answers. Keys are looked up
// without regard to case, since the app sends "UserId" in one request and "userId" in another.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class Json {

    private Json() {
    }

    static JsonElement get(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement exact = object.get(key);
        if (exact != null) {
            return exact.isJsonNull() ? null : exact;
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue().isJsonNull() ? null : entry.getValue();
            }
        }
        return null;
    }

    static boolean has(JsonObject object, String key) {
        return get(object, key) != null;
    }

    /** The value as text, or "" when absent. */
    static String str(JsonObject object, String key) {
        JsonElement value = get(object, key);
        if (value == null) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The value as a number (numbers sent as text count too), or 0 when absent or not a number. */
    static double num(JsonObject object, String key) {
        JsonElement value = get(object, key);
        if (value == null || !value.isJsonPrimitive()) {
            return 0;
        }
        try {
            return Double.parseDouble(value.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(JsonObject object, String key) {
        return (int) num(object, key);
    }

    static boolean bool(JsonObject object, String key) {
        JsonElement value = get(object, key);
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        String text = value.getAsString();
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }

    static JsonObject obj(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject object, String key) {
        JsonElement value = get(object, key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** Builds an object from key, value pairs; values are converted by {@link #value(Object)}. */
    static JsonObject of(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            object.add((String) pairs[i], value(pairs[i + 1]));
        }
        return object;
    }

    static JsonElement value(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(value(item));
            }
            return array;
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** Copies every entry of {@code from} into {@code to}, replacing keys that differ only in case. */
    static JsonObject merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            String existing = null;
            for (String key : to.keySet()) {
                if (key.equalsIgnoreCase(entry.getKey())) {
                    existing = key;
                }
            }
            if (existing != null) {
                to.remove(existing);
            }
            to.add(entry.getKey(), entry.getValue());
        }
        return to;
    }
}
