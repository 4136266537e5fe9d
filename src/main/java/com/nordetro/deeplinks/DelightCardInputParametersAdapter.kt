/*
 * Reads delight card parameters out of a Bundle by key, giving null for any absent key.
 */
package com.nordetro.deeplinks

import android.os.Bundle

/**
 * Arguments are positional, so key order must match the constructor: id fills postId, title fills
 * userName and header_image_url fills profileImage.
 */
internal fun Bundle.toDelightCardInputParameters() = DelightCardInputParameters(
    getString("button_action_body"),
    getString("id"),
    getString("user_id"),
    getString("title"),
    getString("header_image_url"),
    getString("body"),
    getString("button_body"),
    getString("header_action_url"),
    getString("organization_id"),
    getString("reaction_type")
)
