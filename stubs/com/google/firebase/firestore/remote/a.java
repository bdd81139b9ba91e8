// Stands for Cloud Firestore's stream base under the minified name that the code uses (`remote.a`, with its
// listener `a.c`); firebase-firestore is not served. Only the members called; no logic.
package com.google.firebase.firestore.remote;

public abstract class a {
    public abstract void onNext(Object value);

    public static class c {
        public a this$0;
    }
}
