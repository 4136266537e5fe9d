/*
 * Loads the signed-in user's organisation community details and replaces the community's profile
 * image for the attached view. Network calls subscribe on the IO scheduler and deliver results on
 * the Android main thread. Changing the image takes two steps: uploadMedia sends the file as a
 * multipart request, and the media URL it returns is passed to updateCommunityImage, which on
 * success tells the view and queues CommunityWorker with the organisation id. methodToCall and
 * filename record the last operation so that onRetry can repeat it. Every subscription is held in
 * one CompositeDisposable that detachView clears, and results reach the view only while it is
 * attached.
 */
package com.nordetro.module.community.communityprofile;

import android.content.Context;
import android.text.TextUtils;

import com.calrirex.network.api.RestService;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.services.CommunityWorker;
import com.nordetro.utils.GeocoderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommunityProfilePresenter extends BasePresenter<CommunityProfileView> implements RetryInterface {
    /**
     * clear() rather than dispose() is used on this container in detachView, so it stays usable
     * and later calls after a reattach can still add subscriptions.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final SessionManager sessionManager;
    RestService restService;
    // Last requested operation, repeated by onRetry: 0 fetches details, 5 uploads the image
    private int methodToCall;
    /**
     * Remembered so that onRetry can upload the same file again. It is stored even when null.
     */
    private File filename;
    private Context context;

    CommunityProfilePresenter(Context context, SessionManager sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.restService = BaseApplication.getRepository().restApi;
    }

    @Override
    public void detachView() {
        super.detachView();
        disposable.clear();
    }

    void fetchCommunityDetail() {
        // Set before the guards, so a retry after an early return runs the same checks again.
        methodToCall = 0;
        // If there is no current user, no user data or an empty organisation id, the method
        // returns silently without touching progress or the network.
        if (sessionManager.getCurrentUser().getValue() == null || sessionManager.getCurrentUser().getValue().getData() == null)
            return;

        if (TextUtils.isEmpty(sessionManager.getCurrentUser().getValue().getData().getOrganizationId()))
            return;
        // The map step sits after subscribeOn and before observeOn, so geocoding of the response
        // runs on the IO thread. The four boolean flags are passed as they stand.
        disposable.add(restService.getCommunityDetail(sessionManager.getCurrentUser().getValue().getData().getOrganizationId(),
                true, true, true, false).subscribeOn(Schedulers.io()).map(communityListResponse -> GeocoderUtil.resolveAndPopulateLatLong(context, communityListResponse)).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (isViewAttached()) {
                getMvpView().hideProgress();
                // Only the first community in the list is shown. An empty or null list just hides
                // the progress.
                if (response.getData() != null && response.getData().size() > 0) {
                    getMvpView().updateCommunityData(response.getData().get(0));
                }
            }
        }, error -> errorCodeHandling(error, context)));
    }

    @Override
    public void onRetry() {
        // Any value other than 0 repeats the upload. After a failed image update this reruns the
        // whole upload, because updateCommunityImage leaves methodToCall at 5.
        if (methodToCall == 0)
            fetchCommunityDetail();
        else
            uploadMedia(filename);
    }

    public void updateCommunityImage(String mediaUrl) {
        // The current user and its data must be non-null here. Otherwise the chained getters throw
        // a NullPointerException before any request is made.
        disposable.add(restService.updateCommunityImage1(sessionManager.getCurrentUser().getValue().getData().getOrganizationId(),
                mediaUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (isViewAttached()) {
                getMvpView().hideProgress();
                if (response.getData() != null && response.getData().size() > 0) {
                    // Success needs a non-empty list whose first item has a non-empty main image.
                    // Every other outcome shows the same error string.
                    if (!TextUtils.isEmpty(response.getData().get(0).getMainImage())) {
                        getMvpView().onPhotoUploadSuccess();
                        // The refresh worker is queued only if the user data is still present when
                        // the response arrives.
                        if (sessionManager.getCurrentUser().getValue().getData() != null) {
                            CommunityWorker.enqueueCommunityDetails(context, sessionManager.getCurrentUser().getValue().getData().getOrganizationId());
                        }
                    } else {
                        getMvpView().onException(context.getString(R.string.unable_to_edit_community_image));
                    }
                } else {
                    getMvpView().onException(context.getString(R.string.unable_to_edit_community_image));
                }
            }
        }, error -> errorCodeHandling(error, context)));
    }

    void uploadMedia(File filename) {
        // The operation and file are recorded before the null check, so onRetry with a null file
        // returns here again without doing anything.
        methodToCall = 5;
        this.filename = filename;
        if (filename == null)
            return;
        getMvpView().showProgress();
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), filename);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", filename.getName(), requestBody);

        // A second text/plain part carries the fixed label "orgProfileImage" alongside the file.
        RequestBody filenames = RequestBody.create(MediaType.parse("text/plain"), "orgProfileImage");
        disposable.add(restService.uploadMediaOnly(fileToUpload, filenames).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (isViewAttached()) {
                getMvpView().hideProgress();
                // Progress is hidden here first. A usable media URL then starts the second step,
                // which hides progress again when it finishes.
                if (response.getData() != null && !TextUtils.isEmpty(response.getData().getMediaUrl())) {
                    updateCommunityImage(response.getData().getMediaUrl());
                } else {
                    getMvpView().onException(context.getString(R.string.unable_to_upload_picture));
                }
            }

        }, error -> errorCodeHandling(error, context)));
    }
}
