/*
 * The stand-in server's store: named collections of JSON objects, seeded from the files in
 * stubs/server/data (one collection per file, data/users.json -> "users"), kept in memory and
 * changed by the routes as the app sends data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, byte[]> blobs = new HashMap<>();
    private int nextId = 10000;

    public Store(File dataDir) {
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no data in " + dataDir);
        }
        for (File f : files) {
            try {
                JsonArray array = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonArray();
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : array) {
                    list.add(e.getAsJsonObject());
                }
                collections.put(f.getName().substring(0, f.getName().length() - 5), list);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(collection)) {
            if (test.test(o)) out.add(o);
        }
        return out;
    }

    public JsonObject first(String collection, Predicate<JsonObject> test) {
        for (JsonObject o : all(collection)) {
            if (test.test(o)) return o;
        }
        return null;
    }

    public JsonObject byId(String collection, int id) {
        return first(collection, o -> o.has("id") && o.get("id").getAsInt() == id);
    }

    /** Adds the object with a fresh id (unless it has one) and returns it. */
    public JsonObject insert(String collection, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", newId());
        }
        all(collection).add(o);
        return o;
    }

    public boolean remove(String collection, Predicate<JsonObject> test) {
        return all(collection).removeIf(test);
    }

    public int newId() {
        return nextId++;
    }

    public void putBlob(String key, byte[] data) {
        blobs.put(key, data);
    }

    public byte[] blob(String key) {
        return blobs.get(key);
    }
}
