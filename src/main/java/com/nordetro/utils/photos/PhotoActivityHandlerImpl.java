/*
 * Runs single-image selection for an Activity: it checks runtime permissions, opens the Matisse
 * picker with camera capture enabled, then resizes the chosen image off the main thread and passes
 * the saved file's path to a listener. Both choose entry points launch the picker with
 * REQUEST_CODE_CHOOSE, and the Activity must forward its result to handlePhotoSelectionResult.
 * Pending work sits in one CompositeDisposable, which dispose clears.
 */
package com.nordetro.utils.photos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.calrirex.analytics.data.Event;
import com.nordetro.R;
import com.nordetro.features.analytics.AnalyticsManager;
import com.nordetro.mvpbase.MvpView;
import com.nordetro.utils.ImageUtils;
import com.nordetro.utils.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PhotoActivityHandlerImpl implements PhotoActivityHandler {
  /**
   * The permission set is picked once, when the class loads, by API level. Level 33 and up asks
   * for media images, 29 to 32 asks for read storage, and older levels also ask for write storage;
   * camera is in every set.
   */
  private static final String[] CAMERA_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
      ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}
      : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
          ? new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}
          : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                         Manifest.permission.WRITE_EXTERNAL_STORAGE};
  protected static final int REQUEST_CODE_CHOOSE = 1992;
  /**
   * Authority for captured-photo URIs; it has to match the FileProvider the app declares.
   */
  protected static final String FILE_PROVIDER_AUTHORITY = "com.nordetro.fileprovider";

  protected final Activity activity;
  protected final MvpView mvpView;
  protected final PhotoSuccessListener photoSuccessListener;
  protected final CompositeDisposable disposable = new CompositeDisposable();

  protected String filePath;

  private Uri uriCamera;

  PhotoActivityHandlerImpl(Activity activity,
                           MvpView mvpView,
                           PhotoSuccessListener photoSuccessListener) {
    this.activity = activity;
    this.mvpView = mvpView;
    this.photoSuccessListener = photoSuccessListener;
  }

  public static void startPhotoPicker(Activity activity, int requestCode) {
    final Matisse matisse = Matisse.from(activity);
    final Resources resources = activity.getResources();

    startPhotoPicker(matisse, resources, requestCode);
  }

  /**
   * Sets up a portrait-locked, images-only picker that allows one selection and stores captures
   * through the FileProvider authority. The result returns to the Activity's onActivityResult with
   * requestCode.
   */
  protected static void startPhotoPicker(Matisse matisse, Resources resources, int requestCode) {
    matisse
        .choose(MimeType.ofImage())
        .countable(false)
        .maxSelectable(1)
        .capture(true)
        .showSingleMediaType(true)
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
        .captureStrategy(new CaptureStrategy(true, FILE_PROVIDER_AUTHORITY))
        .thumbnailScale(0.85f)
        .imageEngine(new GlideEngine())
        .theme(R.style.Matisse_Zhihu_Pray)
        .forResult(requestCode);
  }

  @Override
  public void chooseCamera(String analyticsEvent) {
    startChoosingFlow(analyticsEvent);
  }

  @Override
  public void choosePhoto(String analyticsEvent) {
    startChoosingFlow(analyticsEvent);
  }

  @Override
  public void handlePhotoSelectionResult(int requestCode, int resultCode, Intent data) {
    // Other request codes and cancelled results are ignored here.
    if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
      final List<Uri> result = Matisse.obtainResult(data);
      // An empty selection ends silently; only the first URI is used, which matches
      // maxSelectable(1).
      if (result == null || result.size() < 1)
        return;

      final Uri uri = result.get(0);
      if (uri == null)
        return;

      // Resizing touches files, so it runs on the io scheduler and delivers to the main thread. On
      // failure the view shows image_error_read and the listener is not called.
      disposable.add(Single.fromCallable(() -> {
          return ImageUtils.resizeAndSaveImage(activity, uri);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(file -> photoSuccessListener.onPhotoSetSuccessfully(file.getAbsolutePath()),
            e -> {
              mvpView.onException(R.string.image_error_read);
              e.printStackTrace();
            }));
    }
  }

  @Override
  public String getFilePath() {
    return filePath;
  }

  @Override
  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  @Override
  public Uri getUriCamera() {
    return uriCamera;
  }

  @Override
  public void setUriCamera(Uri uriCamera) {
    this.uriCamera = uriCamera;
  }

  @Override
  public void checkPhotoCameraPermissions() {
    checkMultiplePermissions(1003);
  }

  @Override
  public void dispose() {
    // A disposed CompositeDisposable disposes anything added later, so results from a later pick
    // would be dropped.
    disposable.dispose();
  }

  protected void startChoosingFlow(String analyticsEvent) {
    // Null or empty names skip tracking, so the permission path opens the picker without logging.
    if (!TextUtils.isEmpty(analyticsEvent)) {
      AnalyticsManager.get().trackEvent(new Event.Analytics.Action(analyticsEvent));
    }

    startPhotoPicker(activity, REQUEST_CODE_CHOOSE);
  }

  protected void checkMultiplePermissions(int code) {
    // If permissions are missing the whole set is requested and nothing opens yet; otherwise the
    // picker starts at once.
    if (!PermissionUtils.hasPermissions(activity, CAMERA_PERMISSIONS)) {
      requestPermissions(CAMERA_PERMISSIONS, code);
    } else {
      photoPermissionsGranted();
    }
  }

  protected void requestPermissions(String[] permissions, int code) {
    ActivityCompat.requestPermissions(activity, permissions, code);
  }

  private void photoPermissionsGranted() {
    chooseCamera(null);
  }
}
