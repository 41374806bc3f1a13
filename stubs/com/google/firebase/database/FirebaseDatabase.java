/*
 * Keeps one tree in memory for the process, and nothing is persisted or sent anywhere.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the Firebase Realtime Database, a server that can't be had here: one in-memory
 * tree for the process. Writes store beans as their properties; value listeners get their path's
 * value on the main looper, and again after each write that touches it, until removed.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final ObjectNode root = mapper.createObjectNode();
    /**
     * The map is keyed by listener, so adding one listener to a second query moves it there,
     * whereas Firebase keeps it on both queries.
     */
    private final Map<ValueEventListener, Query> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Path characters are not checked here, whereas Firebase throws on . # $ [ and ].
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path.replaceAll("^/+|/+$", ""));
    }

    synchronized void write(String path, Object value) {
        JsonNode node = value == null ? null : mapper.valueToTree(value);
        ObjectNode parent = root;
        String key = path;
        if (!path.isEmpty()) {
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                JsonNode child = parent.get(keys[i]);
                parent = child instanceof ObjectNode ? (ObjectNode) child : parent.putObject(keys[i]);
            }
            key = keys[keys.length - 1];
        }
        if (key.isEmpty()) {
            root.removeAll();
            if (node instanceof ObjectNode) {
                root.setAll((ObjectNode) node);
            }
        } else if (node == null) {
            parent.remove(key);
        } else {
            parent.set(key, node);
        }
        for (Map.Entry<ValueEventListener, Query> entry : listeners.entrySet()) {
            String listened = entry.getValue().path;
            if (listened.isEmpty() || path.isEmpty() || (listened + "/").startsWith(path + "/")
                    || (path + "/").startsWith(listened + "/")) {
                deliver(entry.getValue(), entry.getKey());
            }
        }
    }

    synchronized JsonNode read(String path) {
        JsonNode node = root;
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node.path(key);
        }
        return node.deepCopy();
    }

    synchronized void listen(Query query, ValueEventListener listener) {
        listeners.put(listener, query);
        deliver(query, listener);
    }

    /**
     * Removes the listener only where it was added with the same path, end key and limit.
     */
    synchronized void unlisten(Query query, ValueEventListener listener) {
        Query added = listeners.get(listener);
        if (added != null && added.path.equals(query.path)
                && Objects.equals(added.endKey, query.endKey) && added.limit == query.limit) {
            listeners.remove(listener);
        }
    }

    private synchronized boolean isListening(Query query, ValueEventListener listener) {
        return listeners.get(listener) == query;
    }

    private void deliver(final Query query, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isListening(query, listener)) {
                    listener.onDataChange(query.snapshot());
                }
            }
        });
    }
}
