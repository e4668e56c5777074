/*
 * Adapts a function to a LiveData Observer whose equality and hash follow the wrapped function, so
 * wrappers of one function compare equal.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import androidx.lifecycle.Observer

class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ObserverFunctionAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
