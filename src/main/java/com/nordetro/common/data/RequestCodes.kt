/*
 * Distinct integer codes from 1 to 14 that tag requests or actions so their handlers can tell them
 * apart.
 */
package com.nordetro.common.data

object RequestCodes {
    const val STREAK = 1
    const val TOGGLE_AUDIO_PLAYER = 2
    const val OPEN_TEXT_ACTIONS_DIALOG = 3
    const val COPY_READ_SECTION = 4
    const val SHARE_READ_SECTION = 5
    const val OPEN_CHANGE_TEXT_SIZE_DIALOG = 6
    const val TOGGLE_SCREEN_ORIENTATION = 7
    const val TEMPLATE_DRIVEN_PAGE = 8
    const val CREATE_TESTIMONIAL = 9
    const val UPDATE_TESTIMONIAL = 10
    const val SHARE = 11
    const val QUERY_MENU = 12
    const val REFRESH = 13
    const val REQUEST_PERMISSION = 14
}
