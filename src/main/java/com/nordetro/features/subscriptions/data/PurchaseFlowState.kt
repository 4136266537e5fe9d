package com.nordetro.features.subscriptions.data

/**
 * Comments number the states in the order the flow reaches them.
 */
enum class PurchaseFlowState {
  // 1) Purchase flow with Google started.
  STARTED,

  // 2) Canceled the purchase flow without attempting it.
  CANCELED,

  // 3) Google purchase flow completed and is waiting for user to finish.
  COMPLETED,

  // 4) Purchase failed for some reason.
  FAILED
}
