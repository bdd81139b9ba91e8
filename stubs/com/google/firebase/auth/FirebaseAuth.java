// Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth is not served here). The app only asks Koin for
// the instance; no sign-in service is rebuilt.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
