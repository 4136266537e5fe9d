/*
 * Holds the context, activity and texture view passed at construction, and builds a new presenter
 * from them on every getPresenter call. The texture is stored under its plain TextureView type.
 */
package com.nordetro.module.home.post.videocapture;

import android.app.Activity;
import android.content.Context;
import android.view.TextureView;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoCameraModule {

    private Activity mActivity;
    private Context context;
    private TextureView texture;

    public VideoCameraModule(Context context, Activity mActivity, AutoFitTextureView texture) {
        this.context = context;
        this.mActivity = mActivity;
        this.texture = texture;
    }

    @Provides
    VideoCameraPresenter getPresenter() {
        return new VideoCameraPresenter(context, mActivity, texture);
    }
}
