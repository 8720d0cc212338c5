// Plain stand-in for Firebase Crashlytics, written for this project: it collects and sends nothing.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * The body is empty: unlike Crashlytics, the setting is neither stored nor applied.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
