/*
 * True when no main exists yet or the current one should be replaced for these init params.
 */
package com.sendbird.android.internal.main

import com.sendbird.android.params.InitParams

internal fun SendbirdChatMain?.shouldCreateNewMain(initParams: InitParams): Boolean =
    this == null || this.shouldBeReplacedWith(initParams)
