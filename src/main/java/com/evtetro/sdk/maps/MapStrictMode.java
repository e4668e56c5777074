package com.evtetro.sdk.maps;

/**
 * <p>
 * Strict mode is a developer tool which detects certain errors at runtime.
 * by default this mode is disabled
 * When enabled
 * it throws any exception reported through the usage of map.
 */

public abstract class MapStrictMode {

    /**
     * defines Enabled state of strictMode
     */
    public static volatile boolean strictModeEnabled = false;

    /**
     * Throws the given exception as a MapStrictModeException if strict mode is enabled
     *
     * @param e exception to check
     */
    public static void logException(Exception e) {
        // When disabled, the exception is dropped silently and nothing is thrown.
        if (strictModeEnabled) {
            throw new MapStrictModeException(String.format("%s", e));
        }
    }

    /**
     * Throws the given exception with a message as a MapStrictModeException if strict mode is enabled
     *
     * @param message residing error for exception
     * @param e       exception to check
     */
    public static void logExceptionWithMessage(String message, Throwable e) {
        if (strictModeEnabled) {
            // The message and the exception's toString are joined with " - ".
            throw new MapStrictModeException(String.format("%s - %s", message, e));
        }
    }

}
