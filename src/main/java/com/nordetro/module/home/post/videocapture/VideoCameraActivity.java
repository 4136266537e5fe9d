/*
 * Runs the full-screen video capture screen, which leaves camera work to a presenter and only
 * updates views in response. onCreate injects and attaches the presenter and asks it to check
 * permissions. Once videoPermissionsGranted runs, init starts the presenter's background thread
 * and opens the camera, either now or when the texture surface becomes ready. onResume repeats
 * that after the first grant, and onPause undoes it. Pressing and releasing the record button
 * calls into the presenter, which reports remaining time and finally a file path that opens the
 * playback screen.
 */
package com.nordetro.module.home.post.videocapture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity;
import com.nordetro.common.ui.ContextExtensionsKt;
import com.nordetro.interfaces.OnDialogButtonClickListener;
import com.nordetro.module.home.post.videoplayback.VideoPlaybackWithPostActivity;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.UtilsModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class VideoCameraActivity extends BaseMvpActivity implements VideoCameraView, OnDialogButtonClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, VideoCameraActivity.class);
    }

    /**
     * Recording length in seconds, also used as the seek bar maximum. The bar shows elapsed
     * seconds as MAX_LENGTH minus the remaining ones.
     */
    private static final int MAX_LENGTH = 30;
    Animation zoomIn;

    @Inject
    VideoCameraPresenter videoCameraPresenter;

    @BindView(R.id.texture)
    AutoFitTextureView texture;
    @BindView(R.id.video)
    ImageView video;
    @BindView(R.id.flash_icon)
    ImageView flashIcon;
    @BindView(R.id.timer_tv)
    TextView timerTv;
    @BindView(R.id.animate_progress_bar)
    SeekBar seekBar;

    @BindView(R.id.flip_camera)
    ImageView flipCamera;

    /**
     * Chooses what the positive dialog button does: 0 re-runs the permission check, 1 opens app
     * settings, and any other value does nothing.
     */
    int mDialogType;

    /**
     * Stays false until the first grant, so onResume does not try to open the camera before the
     * permission outcome is known.
     */
    boolean isPermissionGranted = false;

    private String isSwitchedOn = "Disabled";
    private String isRearCameraActive = "Back";
    @BindString(R.string.we_are_requesting_the_permission_as_it_is_necessary_for_the_app_to_perform_its_functionality)
    String mRequestCameraPermissions;
    @BindString(R.string.you_have_rejected_the_necessary_permission_for_the_application)
    String mRequestSettings;
    @BindString(R.string.grant_permission)
    String mGrantPermissions;
    @BindString(android.R.string.cancel)
    String mCancel;
    @BindString(R.string.go_to_settings)
    String mGoToSettings;

    @Inject
    AppUtils appUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        // A new component is built on every creation, so a recreated activity gets a new
        // presenter. Injection must come before attachView, because the presenter field is null
        // until then.
        DaggerVideoCameraComponent.builder().utilsModule(new UtilsModule(this)).videoCameraModule(new VideoCameraModule(this, this, texture)).build().inject(this);
        videoCameraPresenter.attachView(this);
        pressReleaseClickEvents();
        initialiseAnimation();
        // The outcome comes back later through videoPermissionsGranted or through the permission
        // dialog callbacks.
        videoCameraPresenter.checkVideoCameraPermissions();
        // Clears the record button's click listener, so only the touch listener set just above
        // reacts to it.
        video.setOnClickListener(null);
    }

    private void hideStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    private void initialiseAnimation() {
        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the timer text, flip button, record icon and seek bar, so coming back from the
        // background starts from an idle state.
        defaultTimerText();
        showViewOnRecordingStop();
        setNormalRecordVisibility();
        setSeekBar();
        // On first launch the flag is still false, so the open waits for the permission result.
        // Later resumes reopen the camera that onPause closed.
        if (isPermissionGranted) {
            init();
        }
    }

    private void setSeekBar() {
        seekBar.setMax(MAX_LENGTH);
        runOnUiThread(() -> seekBar.setProgress(0));
    }

    @Override
    public void videoPermissionsGranted() {
        // init runs before the flag is set, so the flag only affects later onResume calls.
        init();
        isPermissionGranted = true;
    }

    private void init() {
        // Starts the presenter's background thread before any open. When the texture has no
        // surface yet, the presenter's listener takes over the open.
        videoCameraPresenter.startBackgroundThread();
        if (texture.isAvailable()) {
            videoCameraPresenter.openCamera(texture.getWidth(), texture.getHeight());
        } else {
            texture.setSurfaceTextureListener(videoCameraPresenter.getSurfaceTextChangeListner());
        }
    }

    @Override
    public void onPause() {
        // Order matters here: light off, camera closed, then background thread stopped, all before
        // the base class pause.
        videoCameraPresenter.switchOffLight();
        videoCameraPresenter.closeCamera();
        videoCameraPresenter.stopBackgroundThread();
        super.onPause();
    }

    @Override
    public void setDialogType(int dialogType) {
        mDialogType = dialogType;
    }

    @Override
    public void setTransform(Matrix matrix) {
        texture.setTransform(matrix);
    }


    @Override
    public void setAspectRatio(int width, int height) {
        texture.setAspectRatio(width, height);
    }

    @Override
    public void showFlashIcon() {
        flashIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFlashIcon() {
        flashIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void stoppedRecordingVideo(String mNextVideoAbsolutePath) {
        // TextUtils.isEmpty treats both null and "" as empty, and in that case the screen stays
        // open without navigating.
        if (!TextUtils.isEmpty(mNextVideoAbsolutePath)) {
            Intent intent = VideoPlaybackWithPostActivity.createIntent(this, mNextVideoAbsolutePath);
            // FLAG_ACTIVITY_FORWARD_RESULT makes the playback screen answer this activity's
            // caller, so finishing here does not lose the result.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void updateTimerText(long futureMRemainingTime) {
        // Example: 12500 ms left truncates to 12 seconds, giving text "0:12" and progress 30 - 12
        // = 18. The fixed "0:" prefix only fits times under a minute.
        timerTv.setText("0:" + String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(futureMRemainingTime)));
        runOnUiThread(() -> seekBar.setProgress((int) (MAX_LENGTH - TimeUnit.MILLISECONDS.toSeconds(futureMRemainingTime))));
    }

    @Override
    public void defaultTimerText() {
        timerTv.setText("0:00");
    }

    @Override
    public void hideViewOnRecording() {
        flipCamera.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showViewOnRecordingStop() {
        flipCamera.setVisibility(View.VISIBLE);
    }

    @Override
    public void openAppSettings() {
        ContextExtensionsKt.openAppSettings(this);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter gets the raw grant results together with the localized dialog texts bound
        // from resources.
        videoCameraPresenter.takeActionOnPermissionChanges(grantResults, this, mRequestCameraPermissions, mRequestSettings, mGrantPermissions, mCancel, mGoToSettings);
    }

    @Override
    public void onPositiveButtonClicked() {
        switch (mDialogType) {
            case 0:
                videoCameraPresenter.checkVideoCameraPermissions();
                break;
            case 1:
                openAppSettings();
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked() {
        finish();
    }

    @OnClick({R.id.flash_icon, R.id.flip_camera, R.id.close_camera, R.id.video})
    public void onClick(View view) {
        // The record button's id has no case here, so its clicks end in this switch without
        // action; recording goes through the touch listener.
        switch (view.getId()) {
            case R.id.flash_icon:
                videoCameraPresenter.switchFlash();
                break;
            case R.id.flip_camera:
                frontCameraCheck();
                break;
            case R.id.close_camera:
                setNormalRecordVisibility();
                finish();
                break;
        }
    }

    /**
     * For front camera check.
     */
    private void frontCameraCheck() {
        // Shows a toast instead of switching when the device reports no front camera.
        if (!appUtils.checkIfFrontCameraAvailable(this)) {
            appUtils.showToast(getString(R.string.your_device_does_not_have_front_camera));
        } else {
            videoCameraPresenter.switchCamera();
        }
    }

    private void setRecordVisibility() {
        video.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vec_videocam_red));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any progress indicator still showing, then detaches so the presenter no longer
        // holds this view.
        hideProgress();
        videoCameraPresenter.detachView();
    }

    @Override
    public void setNormalRecordVisibility() {
        // Clears the zoom animation started on press before restoring the white icon.
        video.clearAnimation();
        video.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.vec_videocam_white));
    }

    @Override
    public void setFlashStatus(String isFlashAvailable) {
        isSwitchedOn = isFlashAvailable;
    }

    @Override
    public void setFrontOrRearCameraStatus(String isRearCameraAvailable) {
        isRearCameraActive = isRearCameraAvailable;
    }

    private void pressReleaseClickEvents() {
        // Press swaps in the red icon, starts the zoom animation and calls startVideoRecording.
        // Release restores the white icon and calls the same method. Returning false leaves the
        // event unconsumed.
        video.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:
                    setNormalRecordVisibility();
                    videoCameraPresenter.startVideoRecording();
                    break;
                case MotionEvent.ACTION_DOWN:
                    setRecordVisibility();
                    view.startAnimation(zoomIn);
                    videoCameraPresenter.startVideoRecording();
                    break;
            }
            return false;
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_camera;
    }

    @Override
    protected String getScreenName() {
        return "Create - Video - Capture";
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }
}
