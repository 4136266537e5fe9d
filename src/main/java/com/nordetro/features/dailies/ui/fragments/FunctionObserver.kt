/*
 * Lets a (T) -> Unit lambda act as a LiveData Observer, with onChanged passing each value straight
 * to it.
 */
package com.nordetro.features.dailies.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a plain function as an Observer; equality follows the wrapped function.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    /**
     * Equal to any Observer exposing the same lambda through FunctionAdapter; hashCode follows the
     * lambda to match.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && function.equals(other.functionDelegate)

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
