/*
 * Static access to the default Firebase Realtime Database instance: reference lookup, single-read
 * listening through OneShotListener, and writes.
 */
package com.ellarix.canlitv.repository;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FirebaseHelper {

    public static DatabaseReference getRef(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /**
     * OneShotListener receives the same reference it is attached to, so its
     * query.removeEventListener(this) targets that reference.
     */
    public static void listenOnce(String path, ValueEventListener listener) {
        DatabaseReference ref = FirebaseHelper.getRef(path);
        ref.addValueEventListener(new OneShotListener(ref, listener));
    }

    public static void setValue(String path, Object value) {
        // The write is not awaited and has no completion listener, so failures are not reported to
        // the caller.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }
}
