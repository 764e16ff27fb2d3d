package com.teltetia.util;

/**
 * Development checks: a broken expectation stops the program with an AssertionError.
 */
public class DebugUtil {

    public static void assertFalse(boolean condition) {
        // AssertionError is an Error, so a catch of Exception does not stop it.
        if (condition) {
            throw new AssertionError("expected false");
        }
    }
}
