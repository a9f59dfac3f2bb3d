/*
 * Holds permission name strings: one scoped to this app's package and the platform flashlight
 * permission.
 */
package com.ca.photo.live.selfie;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ca.photo.live.selfie.permission.C2D_MESSAGE";
        public static final String FLASHLIGHT = "android.permission.FLASHLIGHT";
    }
}
