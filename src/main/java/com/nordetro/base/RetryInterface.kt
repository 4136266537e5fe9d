package com.nordetro.base

/** This interface is responsible to deliver the retry operation and apply it. */
@Deprecated("We don't need to get user interaction to retry a failed request. Let's move away from this approach.")
interface RetryInterface {
  /** Execute a retry operation for a failed request. */
  fun onRetry()
}
