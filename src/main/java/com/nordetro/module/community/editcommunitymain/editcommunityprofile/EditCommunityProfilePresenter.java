/*
 * Lets a community's organization profile be edited: it uploads a new profile picture, looks up
 * the community details, deletes a service and handles the camera and storage permissions needed
 * to pick a photo. A photo goes through uploadMedia, which sends the file and then passes the
 * returned media URL to updateCommunityImage, which links it to the organization and queues a
 * background refresh of the community details. Every network call is added to one
 * CompositeDisposable that detachView clears, and each result handler returns early if the view
 * has gone. The last uploaded file is remembered so that onRetry can send it again.
 */
package com.nordetro.module.community.editcommunitymain.editcommunityprofile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.calrirex.network.api.RestService;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.interfaces.OnDialogButtonClickListener;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.services.CommunityWorker;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.GeocoderUtil;
import com.nordetro.utils.PermissionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditCommunityProfilePresenter extends BasePresenter<EditCommunityProfileView>
        implements RetryInterface {

    /**
     * Taken from the application repository in the constructor, so it is never null once the
     * presenter exists.
     */
    RestService restService;

    /**
     * Holds every pending request so that detachView can cancel them all together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Context context;
    /**
     * The file from the latest uploadMedia call, kept only so that onRetry can upload it again.
     */
    private File filename;
    private final Activity activity;
    private final SessionManager sessionManager;
    /**
     * On Android 10 (Q) and later this holds two permissions (camera, read storage); on older
     * versions it holds three, adding write storage. takeActionOnPermissionChanges relies on these
     * counts.
     */
    private static final String[] CAMERA_PERMISSIONS;

    static {

        CAMERA_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

    }

    EditCommunityProfilePresenter(Activity activity, SessionManager sessionManager) {
        context = activity;
        this.activity = activity;
        this.sessionManager = sessionManager;

        restService = BaseApplication.getRepository().restApi;

    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() disposes the pending requests but leaves the container usable, so a later attach
        // can add new requests.
        disposable.clear();
    }

    /**
     * The request sends two multipart parts: the file under the form field "file" with a wildcard
     * media type, and a plain-text part with the fixed value "orgProfileImage".
     */
    void uploadMedia(File filename) {

        this.filename = filename;

        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), filename);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filename.getName(), requestFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "orgProfileImage");

        disposable.add(restService.uploadMediaOnly(body, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    // The upload only counts as a success when it returns a non-empty media URL,
                    // and that URL is what the second step needs; otherwise the view shows the
                    // upload error.
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getMediaUrl())) {
                        updateCommunityImage(response.getData().getMediaUrl());
                    } else
                        getMvpView().onException(context.getString(R.string.unable_to_upload_picture));
                }, throwable -> errorCodeHandling(throwable, context))
        );
    }

    /**
     * This is the second step of a photo change. It reads the organization id from the current
     * session user, so a user with data must be present.
     */
    public void updateCommunityImage(String s3url) {
        disposable.add(restService.updateCommunityImage1(sessionManager.getCurrentUser().getValue().getData().getOrganizationId(), s3url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    if (response.getData() != null && response.getData().size() > 0) {
                        // An empty main image on the first returned item is treated as a failure,
                        // just like an empty list.
                        if (TextUtils.isEmpty(response.getData().get(0).getMainImage())) {
                            getMvpView().onException(context.getString(R.string.unable_to_edit_community_image));
                        } else {
                            getMvpView().onPhotoUploadSuccess();
                            // The view is told of the success first; the details worker is queued
                            // only if the session still holds user data.
                            if (sessionManager.getCurrentUser().getValue().getData() != null) {
                                CommunityWorker.enqueueCommunityDetails(context, sessionManager.getCurrentUser().getValue().getData().getOrganizationId());
                            }
                        }
                    } else
                        getMvpView().onException(context.getString(R.string.unable_to_edit_community_image));
                }, throwable -> errorCodeHandling(throwable, context))
        );
    }

    @Override
    public void onRetry() {
        // Sends the stored file again, repeating both steps of the upload.
        uploadMedia(filename);
    }

    /**
     * Reads the permission results for CAMERA_PERMISSIONS. For example, on Android 10 two GRANTED
     * results (camera, read) pass the first check, and on older versions three GRANTED results
     * pass the second. Any other result opens the same dialog; only the type set on the view
     * changes.
     */
    void takeActionOnPermissionChanges(int[] grantResults, OnDialogButtonClickListener onDialogButtonClickListener,
                                       String mRequestPermissions, String mRequsetSettings,
                                       String mGrantPermissions, String mCancel, String mGoToSettings) {
        try {
            boolean shouldShowReadRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean shouldShowWriteRationale = activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    grantResults.length == 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                getMvpView().photoPermissionsGranted();
            } else if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                getMvpView().photoPermissionsGranted();
            } else if (shouldShowReadRationale && shouldShowWriteRationale) {
                getMvpView().setDialogType(0);
                DialogsUtil.openAlertDialog(activity, mRequestPermissions, mGrantPermissions, mCancel, onDialogButtonClickListener);
            } else {
                getMvpView().setDialogType(1);
                DialogsUtil.openAlertDialog(activity, mRequestPermissions, mGrantPermissions, mCancel, onDialogButtonClickListener);
            }
        } catch (Exception e) {
            getMvpView().openAppSettings();
        }
    }

    void checkPhotoCameraPermissions() {
        // The permission result comes back through the activity's permission callback with this
        // request code.
        int requestCode = 1003;
        checkMultiplePermissions(requestCode);
    }

    void checkMultiplePermissions(int requestCode) {
        // If all permissions are already held, no request is made and the view is told at once.
        if (!PermissionUtils.hasPermissions(activity, CAMERA_PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                    activity,
                    CAMERA_PERMISSIONS,
                    requestCode);
        } else {
            getMvpView().photoPermissionsGranted();
        }
    }

    void fetchCommunityDetail() {

        // If there is no user, no user data or no organization id, the method returns without
        // doing anything.
        if (sessionManager.getCurrentUser().getValue() != null && sessionManager.getCurrentUser().getValue().getData() != null) {

            if (TextUtils.isEmpty(sessionManager.getCurrentUser().getValue().getData().getOrganizationId()))
                return;
            disposable.add(restService.getCommunityDetail(
                    sessionManager.getCurrentUser().getValue().getData().getOrganizationId(),
                    true, true, true, true)
                    .subscribeOn(Schedulers.io())
                    .map(response -> GeocoderUtil.resolveAndPopulateLatLong(context, response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                if (!isViewAttached()) return;
                                // Progress is hidden only on this path; failures go to
                                // errorCodeHandling.
                                getMvpView().hideProgress();
                                if (response.getData() != null && response.getData().size() > 0) {
                                    getMvpView().updateCommunityData(response.getData().get(0));
                                }
                            }
                            ,
                            throwable -> errorCodeHandling(throwable, context)
                    ));
        }

    }

    /**
     * adapterPosition is not sent to the server; it is passed back to the view so that it can
     * remove the right row.
     */
    void deleteService(String serviceId, int adapterPosition) {

        disposable.add(restService.deleteService(sessionManager.getCurrentUser().getValue().getData().getOrganizationId(), serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!isViewAttached()) return;
                    // Success requires the first returned item's object type to equal "Success",
                    // ignoring case. Any other reply is ignored and the view is not told.
                    if ((response.getData() != null && response.getData().size() > 0 &&
                            response.getData().get(0).getObjectType().equalsIgnoreCase("Success"))) {
                        getMvpView().onServiceTimeDeleteSuccess(adapterPosition);
                    }
                }, throwable -> errorCodeHandling(throwable, context)));
    }

}
