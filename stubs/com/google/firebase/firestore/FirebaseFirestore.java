// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served here). The app only asks Koin
// for the instance.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}
