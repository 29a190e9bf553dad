/*
 * Stand-in for the unserved Firebase Instance ID SDK: there is no push service here, so there is
 * never a token and getToken returns null.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Always null: no token is ever issued. */
    public String getToken() {
        return null;
    }
}
