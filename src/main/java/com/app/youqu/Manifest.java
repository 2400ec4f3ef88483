/*
 * Declares the app's custom permission names as string constants, reachable as
 * Manifest.permission.MESSAGE and its two siblings.
 */
package com.app.youqu;

public final class Manifest {
    public static final class permission {
        public static final String MESSAGE = "com.app.youqu.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.app.youqu.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.app.youqu.permission.MIPUSH_RECEIVE";
    }
}
