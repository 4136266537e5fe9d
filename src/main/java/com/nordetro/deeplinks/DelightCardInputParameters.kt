/*
 * Carries the inputs for a delight card as nullable strings, filled from a Bundle by
 * toDelightCardInputParameters.
 */
package com.nordetro.deeplinks

data class DelightCardInputParameters(
    val buttonActionBody: String?,
    val postId: String?,
    val userId: String?,
    val userName: String?,
    val profileImage: String?,
    val bodyText: String?,
    val buttonBody: String?,
    val headerActionUrl: String?,
    val organizationId: String?,
    val reactionType: String?)
