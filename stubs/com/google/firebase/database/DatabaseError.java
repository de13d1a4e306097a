// Stand-in for Firebase's DatabaseError; the file-backed database reports none.
package com.google.firebase.database;

public class DatabaseError {
}
