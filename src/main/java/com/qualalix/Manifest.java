/*
 * Holds one permission name string as a constant in a nested permission class.
 */
package com.qualalix;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.qualalix.permission.JPUSH_MESSAGE";
    }
}
