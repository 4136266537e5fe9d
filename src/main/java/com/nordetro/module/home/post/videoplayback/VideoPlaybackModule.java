/*
 * Hands the screen's Context to a new VideoPlaybackPresenter when the component asks for one.
 */
package com.nordetro.module.home.post.videoplayback;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class VideoPlaybackModule {

    private Context context;

    VideoPlaybackModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    VideoPlaybackPresenter getPresenter() {
        return new VideoPlaybackPresenter(context);
    }
}
