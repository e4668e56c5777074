/*
 * Adapts a Kotlin lambda to a LiveData Observer.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import androidx.lifecycle.Observer

internal class AddTaskObserver<T>(private val function: (T?) -> Unit): Observer<T> {
    /**
     * Two wrappers are equal when they hold the same function object, so wrappers around one
     * lambda match.
     */
    override fun equals(other: Any?): Boolean {
        return other is AddTaskObserver<*> && other.function == function
    }

    /**
     * Hashes the function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
