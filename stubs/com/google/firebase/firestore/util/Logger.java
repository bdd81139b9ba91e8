// Stands for Cloud Firestore's Logger (firebase-firestore is not served). Only the members called; the plainest
// bodies.
package com.google.firebase.firestore.util;

public class Logger {
    public static boolean isDebugEnabled() {
        return false;
    }

    public static void debug(String tag, String format, Object... args) {
    }
}
