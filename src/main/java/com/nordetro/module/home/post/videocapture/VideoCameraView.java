/*
 * Defines what the presenter may ask of the capture screen, extending the shared MVP view
 * contract. VideoCameraActivity implements every method.
 */
package com.nordetro.module.home.post.videocapture;

import android.graphics.Matrix;

import com.nordetro.mvpbase.MvpView;

/**
 * Callbacks from the presenter to the capture screen.
 */
public interface VideoCameraView extends MvpView {
    void videoPermissionsGranted();

    void setTransform(Matrix matrix);

    void setAspectRatio(int width, int height);

    void showFlashIcon();

    void hideFlashIcon();

    /**
     * Takes the recorded file's absolute path. In the activity, an empty or null path leaves the
     * screen open.
     */
    void stoppedRecordingVideo(String mNextVideoAbsolutePath);

    void setNormalRecordVisibility();

    void setFlashStatus(String isSwitchedOn);

    void setFrontOrRearCameraStatus(String isRearCameraActive);

    /**
     * The value is remaining milliseconds, and the activity truncates it to whole seconds.
     */
    void updateTimerText(long futureMRemainingTime);

    void defaultTimerText();

    void hideViewOnRecording();

    void showViewOnRecordingStop();

    void openAppSettings();

    /**
     * In the activity, 0 and 1 choose the positive button's action.
     */
    void setDialogType(int dialogType);
}
