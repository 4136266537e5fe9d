/*
 * Presenter for the video playback screen with a view type from BasePresenter. The constructor
 * takes a Context and onRetry performs no work.
 */
package com.nordetro.module.home.post.videoplayback;

import android.content.Context;

import com.nordetro.base.RetryInterface;
import com.nordetro.mvpbase.BasePresenter;

public class VideoPlaybackPresenter extends BasePresenter<VideoPlaybackView> implements RetryInterface {

    public VideoPlaybackPresenter(Context context) {
    }

    @Override
    public void onRetry() {

    }
}
