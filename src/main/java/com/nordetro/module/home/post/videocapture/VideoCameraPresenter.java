/*
 * Runs a Camera2 video recorder behind a texture view. It checks permissions, opens the chosen
 * camera once the surface exists and shows a preview-only session. While recording, that session
 * is replaced by one that feeds both the preview and a MediaRecorder. Camera callbacks run on a
 * background HandlerThread, which startBackgroundThread must create before openCamera so they have
 * a handler. The recorder start and the view updates move to the main thread. A recording ends on
 * a second startVideoRecording call or when the 30-second countdown runs out, and the file path
 * then goes to the view. closeCamera releases the session, the device and the recorder.
 */
package com.nordetro.module.home.post.videocapture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nordetro.interfaces.OnDialogButtonClickListener;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.utils.DialogsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Records a prayer video of up to 30 seconds with the Camera2 API: a preview on the texture view,
 * rear or front camera, torch on or off. The record button's press starts and its release stops
 * the recording (as does the end of the 30 seconds); the file then goes to the view.
 */
public class VideoCameraPresenter extends BasePresenter<VideoCameraView> {

    private static final int REQUEST_VIDEO_PERMISSIONS = 1002;
    /**
     * Both permissions are always requested together, and the grant results are checked in this
     * same order.
     */
    private static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * The countdown lasts 30,000 ms and ticks each second, sending the remaining time to the view.
     */
    private static final long MAX_RECORDING_MS = 30_000L;
    /**
     * Status strings handed to the view for the torch state and for which camera is in use.
     */
    private static final String FLASH_ON = "Enabled";
    private static final String FLASH_OFF = "Disabled";
    private static final String CAMERA_BACK = "Back";
    private static final String CAMERA_FRONT = "Front";

    private final Context context;
    private final Activity activity;
    private final TextureView texture;

    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private CaptureRequest.Builder requestBuilder;
    private MediaRecorder mediaRecorder;
    private Size previewSize;
    private Size videoSize;
    private int sensorOrientation;
    /**
     * Chooses the lens for the next openCamera and the formula used for the recorder's orientation
     * hint.
     */
    private boolean useFrontCamera;
    private boolean flashOn;
    /**
     * Set by openCamera from the current camera. While it is false, switchFlash does nothing.
     */
    private boolean flashAvailable;
    /**
     * Set to true on the main thread only once the recording session is configured. It is cleared
     * when a recording stops or the camera closes.
     */
    private boolean isRecording;
    /**
     * The file the current recording writes to. It is nulled after the path is handed to the view.
     */
    private String nextVideoAbsolutePath;
    private CountDownTimer timer;

    VideoCameraPresenter(Context context, Activity activity, TextureView texture) {
        this.context = context;
        this.activity = activity;
        this.texture = texture;
        DaggerVideoCameraPresenterComponent.create().inject(this);
    }

    void checkVideoCameraPermissions() {
        for (String permission : VIDEO_PERMISSIONS) {
            // A single missing permission is enough to request both of them again.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, VIDEO_PERMISSIONS, REQUEST_VIDEO_PERMISSIONS);
                return;
            }
        }
        getMvpView().videoPermissionsGranted();
    }

    /**
     * All granted: record. A denial that may still be explained asks again (dialog type 0);
     * otherwise the dialog leads to the app settings (type 1).
     */
    void takeActionOnPermissionChanges(int[] grantResults, OnDialogButtonClickListener listener,
                                       String requestPermissions, String requestSettings,
                                       String grantPermissions, String cancel, String goToSettings) {
        // A grant array of the wrong length, such as an empty one from a cancelled request, counts
        // as not granted.
        boolean allGranted = grantResults.length == VIDEO_PERMISSIONS.length;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            getMvpView().videoPermissionsGranted();
            return;
        }
        boolean showRationale = false;
        // Rationale for either permission is enough to choose the ask-again dialog over the
        // settings dialog.
        for (String permission : VIDEO_PERMISSIONS) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (showRationale) {
            getMvpView().setDialogType(0);
            DialogsUtil.openAlertDialog(activity, requestPermissions, grantPermissions, cancel, listener);
        } else {
            getMvpView().setDialogType(1);
            DialogsUtil.openAlertDialog(activity, requestSettings, goToSettings, cancel, listener);
        }
    }

    void startBackgroundThread() {
        // Calling this twice keeps the running thread instead of starting a second one.
        if (backgroundThread != null) {
            return;
        }
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already queued finish, and join then waits for the thread to
        // end.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        backgroundThread = null;
        backgroundHandler = null;
    }

    TextureView.SurfaceTextureListener getSurfaceTextChangeListner() {
        return new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                openCamera(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                configureTransform(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the surface itself. The camera is
                // not closed here.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        };
    }

    @SuppressLint("MissingPermission")
    void openCamera(int width, int height) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // When no lens faces the requested way, findCamera falls back to the first camera
            // listed.
            String cameraId = findCamera(manager, useFrontCamera ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK);
            if (cameraId == null) {
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A missing sensor orientation is treated as 90 degrees.
            sensorOrientation = orientation == null ? 90 : orientation;
            Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            flashAvailable = flash != null && flash;
            if (flashAvailable) {
                getMvpView().showFlashIcon();
            } else {
                getMvpView().hideFlashIcon();
            }
            getMvpView().setFrontOrRearCameraStatus(useFrontCamera ? CAMERA_FRONT : CAMERA_BACK);
            // Without a stream map the method returns before a recorder is created and before the
            // camera is opened.
            if (map == null) {
                return;
            }
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class), videoSize);
            // Height and width are swapped, so a 1920x1080 preview is laid out as 1080 wide by
            // 1920 tall.
            getMvpView().setAspectRatio(previewSize.getHeight(), previewSize.getWidth());
            configureTransform(width, height);
            // A new recorder is created on every open, and closeCamera releases it.
            mediaRecorder = new MediaRecorder();
            // stateCallback receives the device on the background handler and starts the preview
            // there.
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            Timber.w(e);
        }
    }

    void closeCamera() {
        closeSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        // The flag is cleared without stopping the recorder, because releasing it above already
        // ends any recording.
        isRecording = false;
    }

    void switchOffLight() {
        if (flashOn) {
            flashOn = false;
            applyFlash();
        }
    }

    void switchFlash() {
        if (!flashAvailable) {
            return;
        }
        flashOn = !flashOn;
        applyFlash();
    }

    void switchCamera() {
        // The camera cannot be switched during a recording, since that would close the recorder's
        // session.
        if (isRecording) {
            return;
        }
        useFrontCamera = !useFrontCamera;
        // The torch is reset because the other camera may have no flash. openCamera works out
        // flashAvailable again.
        flashOn = false;
        getMvpView().setFlashStatus(FLASH_OFF);
        closeCamera();
        openCamera(texture.getWidth(), texture.getHeight());
    }

    /**
     * Starts a recording, or stops the one running.
     */
    void startVideoRecording() {
        // This method toggles: a call during a recording stops it.
        if (isRecording) {
            stopRecordingVideo();
            return;
        }
        // Nothing starts until the device is open, the texture exists and a preview size has been
        // chosen.
        if (cameraDevice == null || !texture.isAvailable() || previewSize == null) {
            return;
        }
        try {
            // The preview session is closed first, because a camera runs one session at a time.
            closeSession();
            setUpMediaRecorder();
            SurfaceTexture surfaceTexture = texture.getSurfaceTexture();
            // The buffer size is set to the preview size so the preview surface matches the chosen
            // aspect ratio.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            Surface previewSurface = new Surface(surfaceTexture);
            Surface recorderSurface = mediaRecorder.getSurface();
            requestBuilder.addTarget(previewSurface);
            requestBuilder.addTarget(recorderSurface);
            // The request targets both surfaces, so each frame goes to the screen and to the
            // recorder.
            List<Surface> surfaces = new ArrayList<>(Arrays.asList(previewSurface, recorderSurface));
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    session = cameraCaptureSession;
                    updatePreview();
                    // The recorder start, the flag and the timer run on the main thread, so the
                    // timer's callbacks also arrive there for the view.
                    activity.runOnUiThread(() -> {
                        isRecording = true;
                        mediaRecorder.start();
                        getMvpView().hideViewOnRecording();
                        startTimer();
                    });
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                    Timber.w("Video capture session failed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException | IOException e) {
            Timber.w(e);
        }
    }

    private void stopRecordingVideo() {
        // The flag is cleared first, so the timer's onFinish will not stop the recording a second
        // time.
        isRecording = false;
        if (timer != null) {
            timer.cancel();
        }
        closeSession();
        try {
            // When stop throws, the partial file is deleted and the path is set to null, so the
            // view receives null instead of a file.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting leaves no valid file.
            new File(nextVideoAbsolutePath).delete();
            nextVideoAbsolutePath = null;
        }
        // reset returns the recorder to its idle state, so setUpMediaRecorder can configure it
        // again for the next recording.
        mediaRecorder.reset();
        // Goes back to a preview-only session on the same camera.
        startPreview();
        getMvpView().showViewOnRecordingStop();
        getMvpView().defaultTimerText();
        getMvpView().setNormalRecordVisibility();
        getMvpView().stoppedRecordingVideo(nextVideoAbsolutePath);
        nextVideoAbsolutePath = null;
    }

    private void startTimer() {
        // A recording that reaches the full 30 seconds is stopped by onFinish, but only if no
        // earlier stop already happened.
        timer = new CountDownTimer(MAX_RECORDING_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                getMvpView().updateTimerText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (isRecording) {
                    stopRecordingVideo();
                }
            }
        }.start();
    }

    private void setUpMediaRecorder() throws IOException {
        // The sources come first, then the format, then the output and encoders, with prepare
        // last, which is the order MediaRecorder requires.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        File dir = context.getExternalFilesDir(null);
        // Each file is named after the current time in milliseconds. Internal storage is used when
        // external files are unavailable.
        nextVideoAbsolutePath = new File(dir != null ? dir : context.getFilesDir(),
                System.currentTimeMillis() + ".mp4").getAbsolutePath();
        mediaRecorder.setOutputFile(nextVideoAbsolutePath);
        mediaRecorder.setVideoEncodingBitRate(10_000_000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // The display rotation constant runs from 0 to 3, so it becomes 0 to 270 degrees.
        int degrees = rotation * 90;
        // With the back camera at sensor 90 and display rotation 1, the hint is (90 - 90 + 360) %
        // 360 = 0. With the front camera at sensor 270 and rotation 1, it is (270 + 90) % 360 = 0.
        mediaRecorder.setOrientationHint(useFrontCamera
                ? (sensorOrientation + degrees) % 360
                : (sensorOrientation - degrees + 360) % 360);
        mediaRecorder.prepare();
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            startPreview();
            // onOpened runs on the background handler, so the view transform is moved to the UI
            // thread.
            activity.runOnUiThread(() -> configureTransform(texture.getWidth(), texture.getHeight()));
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            // Any camera error closes the device and ends the whole screen.
            activity.finish();
        }
    };

    private void startPreview() {
        if (cameraDevice == null || !texture.isAvailable() || previewSize == null) {
            return;
        }
        try {
            closeSession();
            SurfaceTexture surfaceTexture = texture.getSurfaceTexture();
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Surface previewSurface = new Surface(surfaceTexture);
            requestBuilder.addTarget(previewSurface);
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    session = cameraCaptureSession;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                    Timber.w("Preview session failed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            Timber.w(e);
        }
    }

    private void updatePreview() {
        if (cameraDevice == null || session == null) {
            return;
        }
        try {
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            // The torch follows flashOn every time the repeating request is rebuilt, including for
            // a new recording session.
            requestBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            session.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Timber.w(e);
        }
    }

    private void applyFlash() {
        // The view is updated only while attached, because applyFlash can be called after detach
        // through switchOffLight.
        if (isViewAttached()) {
            getMvpView().setFlashStatus(flashOn ? FLASH_ON : FLASH_OFF);
        }
        // Before the first session there is no request builder. flashOn is still stored and takes
        // effect when the next session calls updatePreview.
        if (requestBuilder != null) {
            updatePreview();
        }
    }

    private void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
    }

    private void configureTransform(int viewWidth, int viewHeight) {
        if (previewSize == null || !isViewAttached()) {
            return;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // The buffer rectangle uses the preview size swapped, matching the portrait layout set in
        // openCamera.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // Only landscape rotations get a transform. For rotations 0 and 2 an identity matrix is
        // set.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // The larger of the two scales is used, so the preview fills the view on both axes and
            // crops the excess.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // Rotation 1 gives -90 degrees and rotation 3 gives +90, turning the buffer back
            // upright.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        getMvpView().setTransform(matrix);
    }

    private static String findCamera(CameraManager manager, int facing) throws CameraAccessException {
        // Returns the first camera with the wanted facing, otherwise the first camera listed. It
        // returns null only when there are no cameras at all.
        String fallback = null;
        for (String id : manager.getCameraIdList()) {
            Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == facing) {
                return id;
            }
            if (fallback == null) {
                fallback = id;
            }
        }
        return fallback;
    }

    /**
     * The largest 16:9 (or else any) size no wider than 1080p.
     */
    private static Size chooseVideoSize(Size[] choices) {
        Size best = null;
        for (Size size : choices) {
            // The 16:9 test multiplies across: 1920x1080 passes because 1920*9 = 1080*16 = 17280.
            // Among the sizes that pass, the widest one up to 1920 wins.
            if (size.getWidth() <= 1920 && size.getWidth() * 9 == size.getHeight() * 16
                    && (best == null || size.getWidth() > best.getWidth())) {
                best = size;
            }
        }
        // When no size is 16:9, the last size listed is used.
        return best != null ? best : choices[choices.length - 1];
    }

    /**
     * The smallest preview size with the video's aspect ratio that is at least 720 wide.
     */
    private static Size choosePreviewSize(Size[] choices, Size aspectRatio) {
        Size best = null;
        for (Size size : choices) {
            // The ratio is matched by cross-multiplying, so against a 1920x1080 video a 1280x720
            // size matches (720*1920 = 1280*1080). Given 640x360, 1280x720 and 1920x1080, the 640
            // size is too narrow and 1280x720 is chosen.
            if (size.getHeight() * aspectRatio.getWidth() == size.getWidth() * aspectRatio.getHeight()
                    && size.getWidth() >= 720 && (best == null || size.getWidth() < best.getWidth())) {
                best = size;
            }
        }
        // When no size matches, the first size listed is used.
        return best != null ? best : choices[0];
    }
}
