/*
 * Callbacks that report an authentication attempt starting, succeeding or failing with a message.
 */
package com.LanveVio.TaskTracker.GeneralClass;

public interface AuthListener {
    void onFailure(String message);

    void onStarted();

    void onSuccess();
}
