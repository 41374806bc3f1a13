package com.ellarix.canlitv.repository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class OneShotListener implements ValueEventListener {
    final Query query;
    final ValueEventListener listener;

    public OneShotListener(Query query, ValueEventListener listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // query.removeEventListener(this) runs before delegating, so it happens even if the
        // wrapped listener throws.
        query.removeEventListener(this);
        listener.onDataChange(dataSnapshot);
    }

    @Override
    public void onCancelled(DatabaseError dbError) {
        // Cancellation is forwarded without calling query.removeEventListener.
        listener.onCancelled(dbError);
    }
}
