package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseReference (see FirebaseDatabase): a path that can be written.
 * A null value removes the path.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, 0);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }
}
