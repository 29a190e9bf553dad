/*
 * Exposes the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.zallavan.cdmc18;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zallavan.cdmc18.permission.C2D_MESSAGE";
    }

}
