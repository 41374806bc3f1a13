package com.google.firebase.database;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase's DataSnapshot (see FirebaseDatabase): the value read at a path.
 */
public class DataSnapshot {
    private final JsonNode node;
    private final ObjectMapper mapper;

    DataSnapshot(JsonNode node, ObjectMapper mapper) {
        this.node = node;
        this.mapper = mapper;
    }

    /**
     * Firebase's key order: integer keys first, by value, then the others as text.
     */
    static int compareKeys(String a, String b) {
        // Firebase treats as numbers only keys that parse as 32-bit integers, but this stub takes
        // up to 18 digits, so 10000000000 sorts among the numbers here.
        boolean aNumber = a.matches("-?\\d{1,18}");
        boolean bNumber = b.matches("-?\\d{1,18}");
        if (aNumber && bNumber) {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        }
        return aNumber != bNumber ? (aNumber ? -1 : 1) : a.compareTo(b);
    }

    static List<String> sortedKeys(JsonNode node) {
        List<String> keys = new ArrayList<>();
        node.fieldNames().forEachRemaining(keys::add);
        keys.sort(DataSnapshot::compareKeys);
        return keys;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : sortedKeys(node)) {
            children.add(new DataSnapshot(node.get(key), mapper));
        }
        return children;
    }

    public Object getValue() {
        return getValue(Object.class);
    }

    public <T> T getValue(Class<T> valueType) {
        if (node.isMissingNode() || node.isNull() || (node.isObject() && node.size() == 0)) {
            return null;
        }
        return mapper.convertValue(node, valueType);
    }
}
