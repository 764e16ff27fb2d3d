package com.teltetia.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing helpers for streams whose close errors do not matter.
 */
public final class Closeables {

    /**
     * Holds only static helpers; no instances.
     */
    private Closeables() {
    }

    /**
     * Closes the stream if there is one, ignoring any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; runtime exceptions from close still propagate.
            closeable.close();
        } catch (IOException ignore) {
        }
    }
}
