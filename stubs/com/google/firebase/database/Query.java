package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/**
 * Stand-in for Firebase's Query (see FirebaseDatabase): a path read in key order, optionally
 * cut at an end key and to its last entries.
 */
public class Query {
    final FirebaseDatabase database;
    final String path;
    final String endKey;
    final int limit;

    Query(FirebaseDatabase database, String path, String endKey, int limit) {
        this.database = database;
        this.path = path;
        this.endKey = endKey;
        this.limit = limit;
    }

    /**
     * Key order is the only order this stand-in keeps.
     */
    public Query orderByKey() {
        return this;
    }

    public Query endAt(String key) {
        return new Query(database, path, key, limit);
    }

    /**
     * The limit is not checked here, whereas Firebase throws on zero or less. In this stub, zero
     * or less means no limit, because snapshot only cuts when the limit is above zero.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, endKey, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    DataSnapshot snapshot() {
        JsonNode node = database.read(path);
        if (node.isObject() && (endKey != null || limit > 0)) {
            List<String> keys = DataSnapshot.sortedKeys(node);
            keys.removeIf(key -> endKey != null && DataSnapshot.compareKeys(key, endKey) > 0);
            if (limit > 0 && keys.size() > limit) {
                keys = keys.subList(keys.size() - limit, keys.size());
            }
            ObjectNode kept = database.mapper.createObjectNode();
            for (String key : keys) {
                kept.set(key, node.get(key));
            }
            node = kept;
        }
        return new DataSnapshot(node, database.mapper);
    }
}
