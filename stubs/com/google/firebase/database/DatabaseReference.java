// Stand-in for Firebase's DatabaseReference: reports each child of its node to a listener on the
// main thread, after the caller returns, as the real client does once the data arrives.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final String path;
    private final List<ChildEventListener> listeners = new ArrayList<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file once and posts only onChildAdded per existing child; unlike Firebase, it
     * never reports later changes, removals, moves or onCancelled.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        listeners.add(listener);
        JsonElement node = FirebaseDatabase.read().get(path);
        if (node != null && node.isJsonObject()) {
            Handler main = new Handler(Looper.getMainLooper());
            String previous = null;
            for (final Map.Entry<String, JsonElement> child : ((JsonObject) node).entrySet()) {
                final String previousKey = previous;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listeners.contains(listener)) {
                            listener.onChildAdded(new DataSnapshot(child.getValue()), previousKey);
                        }
                    }
                });
                previous = child.getKey();
            }
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }
}
