/*
 * Holds the string keys used to write and read delight card bundles; changing a value changes the
 * key under which the data is stored and looked up.
 */
package com.nordetro.module.home.delightcard

object DelightCardBundleConstants {

    const val NOTIFICATION_TYPE = "notification_type"
    /**
     * The plain key "id" is where toBundle puts the post id.
     */
    const val ACTIVITY_ID = "id"
    const val USER_ID = "user_id"
    const val TITLE = "title"
    const val HEADER_IMAGE_URL = "header_image_url"
    const val HEADER_ACTION_URL = "header_action_url"
    const val BODY = "body"
    const val BUTTON_BODY = "button_body"
    const val BUTTON_ACTION_BODY = "button_action_body"
    const val ORGANIZATION_ID = "organization_id"
    const val REACTION_TYPE = "reaction_type"
}
