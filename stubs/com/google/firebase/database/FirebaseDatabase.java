// Stand-in for the Firebase Realtime Database client (its server can't be had here): the whole
// database is read as JSON from the file named by -Dfirebase.database, by default the sample
// database.json beside this file.
package com.google.firebase.database;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class FirebaseDatabase {
    static final String DEFAULT_FILE = "stubs/com/google/firebase/database/database.json";

    public static FirebaseDatabase getInstance() {
        // A new instance per call; Firebase returns a shared one.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static JsonObject read() {
        try (Reader reader = new FileReader(System.getProperty("firebase.database", DEFAULT_FILE))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the database file", e);
        }
    }
}
