/*
 * Dagger module that keeps the Activity, view and success listener given at construction. Each
 * call to its provider builds a new PhotoActivityHandlerImpl from them.
 */
package com.nordetro.utils.photos;

import android.app.Activity;

import com.nordetro.mvpbase.MvpView;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoActivityModule {
    private final Activity activity;
    private final MvpView mvpView;
    private final PhotoSuccessListener photoSuccessListener;

    public PhotoActivityModule(Activity activity, MvpView mvpView, PhotoSuccessListener photoSuccessListener) {
        this.activity = activity;
        this.mvpView = mvpView;
        this.photoSuccessListener = photoSuccessListener;
    }

    @Provides
    public PhotoActivityHandler getPhotoActivityHandler() {
        return new PhotoActivityHandlerImpl(activity, mvpView, photoSuccessListener);
    }
}
