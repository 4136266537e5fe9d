package com.nordetro.features.chat.data

/**
 * A Sendbird initialization state.
 */
enum class InitState {
    MIGRATING,
    SUCCEED,
    FAILED,
}
