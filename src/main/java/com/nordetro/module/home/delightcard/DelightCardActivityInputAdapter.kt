/*
 * Flattens a DelightCardInputParameters into an Android Bundle keyed by the string constants of
 * DelightCardBundleConstants, so any code that reads the bundle must look values up under those
 * same keys.
 */
package com.nordetro.module.home.delightcard

import android.os.Bundle
import com.nordetro.deeplinks.DelightCardInputParameters
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.ACTIVITY_ID
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.BODY
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.BUTTON_ACTION_BODY
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.BUTTON_BODY
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.HEADER_ACTION_URL
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.HEADER_IMAGE_URL
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.ORGANIZATION_ID
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.REACTION_TYPE
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.TITLE
import com.nordetro.module.home.delightcard.DelightCardBundleConstants.USER_ID

/**
 * Builds a new Bundle on each call, and each of the ten properties is stored with putString, so a
 * null property still leaves its key in the bundle with a null value.
 */
fun DelightCardInputParameters.toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString(BUTTON_ACTION_BODY, this.buttonActionBody)
    // Some properties go under keys with other names: postId is stored under ACTIVITY_ID ("id"),
    // userName under TITLE and profileImage under HEADER_IMAGE_URL.
    bundle.putString(ACTIVITY_ID, this.postId)
    bundle.putString(USER_ID, this.userId)
    bundle.putString(TITLE, this.userName)
    bundle.putString(HEADER_IMAGE_URL, this.profileImage)
    bundle.putString(BODY, this.bodyText)
    bundle.putString(BUTTON_BODY, this.buttonBody)
    bundle.putString(HEADER_ACTION_URL, this.headerActionUrl)
    bundle.putString(ORGANIZATION_ID, this.organizationId)
    bundle.putString(REACTION_TYPE, this.reactionType)
    return bundle
}
