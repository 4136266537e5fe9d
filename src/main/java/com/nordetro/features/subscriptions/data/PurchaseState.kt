package com.nordetro.features.subscriptions.data

/**
 * Ordered from no purchase, through verification, to acknowledgement, then error outcomes.
 */
enum class PurchaseState {
  // The app has not detected any purchases for the signed-in user.
  UNSPECIFIED,

  // There is an ongoing purchase process in progress.
  IN_PROGRESS,

  // This means "something happened, transaction is not yet completed."
  // The state of the purchase is that it is waiting for a response from a deferred payment method
  // (such as cash) or external action (such as an out-of-band authorization by the user),
  // but the purchase is not yet completed.
  PENDING,

  // User has purchased this product on their Google Play account and that transaction
  // has not yet been validated with our backend.
  PURCHASED,

  // User has purchased this product, and that transaction has been verified.
  VERIFIED,

  // This product has been acknowledged.
  ACKNOWLEDGED,

  /**
   * The user left the purchase before completing it.
   */
  USER_CANCELED,

  // Google Play has some internal error response / issue returned.
  ERROR,

  // Google Play say the purchases made by that user doesn't exist on their records.
  ERROR_NOT_FOUND,

  // We have not validated this purchase with our backend.
  ERROR_NOT_VERIFIED,

  // Google Play hasn't acknowledged this purchase.
  ERROR_NOT_ACKNOWLEDGED
}
