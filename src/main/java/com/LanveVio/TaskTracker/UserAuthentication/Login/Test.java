/*
 * Declares an empty final class with no fields or methods.
 */
package com.LanveVio.TaskTracker.UserAuthentication.Login;

public final class Test {}
