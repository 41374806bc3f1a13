package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError (see FirebaseDatabase); the in-memory tree never fails.
 */
public class DatabaseError {
}
