// Plain stand-in for Firebase (FirebaseApp), written for this project: it does nothing.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    /**
     * Unlike Firebase, this reads no configuration and never returns null.
     */
    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
