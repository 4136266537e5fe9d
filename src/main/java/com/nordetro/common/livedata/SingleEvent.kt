package com.nordetro.common.livedata

import java.util.concurrent.atomic.AtomicBoolean

/**
 * This is a simple wrapper for LiveData data, that only allows these to be consumed once.
 */
class SingleEvent<out T>(private val content: T) {
    private val handled = AtomicBoolean(false)
    fun getContentIfNotHandled(defaultValue: @UnsafeVariance T? = null): @UnsafeVariance T? {
        // compareAndSet ensures only one caller gets the content, even across threads.
        return if (handled.compareAndSet(false,true)) {
            content
        } else {
            defaultValue
        }
    }
    /**
     * Reading this way does not mark the event handled.
     */
    fun peekContent(): T = content
}
