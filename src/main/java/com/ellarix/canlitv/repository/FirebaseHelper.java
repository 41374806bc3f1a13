package com.ellarix.canlitv.repository;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FirebaseHelper {

    public static DatabaseReference getRef(String path) {
        return FirebaseDatabase.getInstance().a(path);
    }

    /**
     * OneShotListener receives the same reference it is attached to, so its query.b(this) targets
     * that reference.
     */
    public static void listenOnce(String path, ValueEventListener listener) {
        DatabaseReference ref = FirebaseHelper.getRef(path);
        ref.a(new OneShotListener(ref, listener));
    }

    public static void setValue(String path, Object value) {
        FirebaseDatabase.getInstance().a(path).a(value);
    }
}
