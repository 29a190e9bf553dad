/*
 * Two shared string constants naming registration-complete and token-sent keys.
 */
package com.zallavan.cdmc18;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

}
