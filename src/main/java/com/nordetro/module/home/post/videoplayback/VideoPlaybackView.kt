/*
 * View contract for video playback that adds nothing beyond MvpView.
 */
package com.nordetro.module.home.post.videoplayback

import com.nordetro.mvpbase.MvpView

interface VideoPlaybackView : MvpView
