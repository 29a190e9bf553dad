/*
 * Android application test case set up for the base Application class, with no tests.
 */
package com.zallavan.cdmc18;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }




}
