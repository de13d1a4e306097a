// Stand-in for Firebase's app setup (no Firebase project here): nothing to connect, since the
// database stand-in reads a local file.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
