/*
 * Holds one custom permission name, prefixed with the app's package, as a constant.
 */
package com.evmevio.alanwalkerpianotiles;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evmevio.alanwalkerpianotiles.permission.C2D_MESSAGE";
    }
}
