/*
 * Drives a community profile screen: it loads a community's details, joins the current user to it,
 * switches the session to that community and checks membership, reporting each outcome to the
 * attached view. Every request is added to one CompositeDisposable, and all but the topic switch
 * are observed on the main thread. A successful join chains three steps: the add-user call, the
 * session topic switch, and then a detail fetch whose result is saved to preferences before the
 * view is told. The four retryable calls each record a step code and the organization id, so
 * onRetry can repeat the last step started.
 */
package com.nordetro.module.community.communityfullscreenprofile;

import android.content.Context;
import android.text.TextUtils;

import com.calrirex.network.api.RestService;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.features.shared.Resource;
import com.calrirex.network.model.response.AddUserToCommunityResponse;
import com.calrirex.network.model.response.CommunityProfileResponse;
import com.calrirex.network.model.response.UserBelongsToCommunityResponse;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;
import com.nordetro.utils.GeocoderUtil;
import com.nordetro.utils.PreferenceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class CommunityFullScreenProfilePresenter extends BasePresenter<CommunityFullScreenProfileView> implements RetryInterface {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private final SessionManager sessionManager;
    private final RestService restService;
    private final PreferenceManager preferenceManager;
    private final Context context;
    // 0: fetch details, 1: add user, 2: fetch token, 3: check membership
    private int methodToCall;
    /**
     * Holds the id from the most recent retryable call. onRetry reads it, and so does the join
     * handler when it starts the token step.
     */
    private String organizationId;

    /**
     * Instantiates a new community full screen profile presenter.
     *
     * @param context        the context
     * @param sessionManager the session manager
     */
    public CommunityFullScreenProfilePresenter(Context context, SessionManager sessionManager) {
        this.context = context;
        // The REST client is taken from the application-wide repository rather than passed in.
        restService = BaseApplication.getRepository().restApi;
        // This preference store is used only to save the community response after a successful
        // join.
        preferenceManager = new PreferenceManager(context);
        this.sessionManager = sessionManager;
    }

    @Override
    public void detachView() {
        super.detachView();

        // clean up resources
        disposable.clear();
    }

    void fetchCommunityDetail(String organizationId) {
        methodToCall = 0;
        this.organizationId = organizationId;
        // methodToCall is already 0 here. A retry with an empty id therefore returns at this point
        // again.
        if (TextUtils.isEmpty(organizationId))
            return;
        // The map step comes before observeOn, so resolving coordinates runs on the io thread, not
        // the main thread.
        disposable.add(restService.getCommunityDetail(organizationId, true, true, true, true)
                .map(communityDetails -> GeocoderUtil.resolveAndPopulateLatLong(context, communityDetails))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchCommunityDetailResponseParsing, e -> errorCodeHandling(e, context)));
    }

    private void fetchCommunityDetailResponseParsing(CommunityProfileResponse organisationResponse) {
        if (!isViewAttached())
            return;
        // Only the first community in the list is shown. A null or empty list leaves the view
        // unchanged and raises no error.
        if (organisationResponse.getData() != null && organisationResponse.getData().size() > 0) {
            getMvpView().updateCommunityData(organisationResponse.getData().get(0));
        }
    }

    /**
     * Add user to community.
     *
     * @param organizationId the organization id
     */
    public void addUserToCommunity(String organizationId) {
        this.organizationId = organizationId;
        methodToCall = 1;
        // Progress is shown before any check on the view or the user. It is hidden only by the
        // response handler.
        getMvpView().showProgress();
        String userId = null;
        // The chain expects the current-user value to be present. Only the inner User may be null,
        // and then a null userId is still sent.
        User user = sessionManager.getCurrentUser().getValue().getData();
        if (user != null) {
            userId = user.getId();
        }
        disposable.add(restService.addUserToCommunity(organizationId, userId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addUserToCommunityResponseParsing, e -> errorCodeHandling(e, context)));
    }

    private void addUserToCommunityResponseParsing(AddUserToCommunityResponse addUserToCommunityResponse) {
        if (!isViewAttached())
            return;
        hideProgressAnimation();
        /*We cant show join succesful msg just because the request is executed bye the server. It can still fail.
        We need to check the success list from the response*/
        if (addUserToCommunityResponse.getData() != null && addUserToCommunityResponse.getData().size() > 0) {
            // A response shaped like data=[{success: []}] reports a failed join. A null or empty
            // data list only hides progress and sends no other callback.
            if (addUserToCommunityResponse.getData().get(0).getSuccess().size() > 0) {
                // The id comes from the field set by addUserToCommunity, and the call moves
                // methodToCall to 2.
                fetchCommunitiesToken(organizationId);
            } else {
                getMvpView().onJoiningOrganizationFailure();
            }
        }
    }

    private void hideProgressAnimation() {
        getMvpView().hideProgress();
    }

    /**
     * Fetch communities token.
     *
     * @param organizationId the organization id
     */
    void fetchCommunitiesToken(String organizationId) {
        this.organizationId = organizationId;
        methodToCall = 2;
        getMvpView().showProgress();
        // The flag is captured before the topic switch, so it reflects the user's state before
        // joining. It is true when the session user had no organization id.
        boolean userNotPartOfSomeOrganizationBeforeJoining = isUserPartOfSomeOrganizationBeforeJoining();

        // No schedulers are applied, so the callback runs on whatever thread the switchTopic
        // stream emits on. Other Resource states are ignored, which leaves progress visible.
        disposable.add(sessionManager.switchTopic(organizationId).subscribe(refreshTokenResource -> {
            if (refreshTokenResource instanceof Resource.Success) {
                if (isViewAttached()) {
                    getMvpView().hideProgress();
                    // now fetch the community details
                    fetchCommunityDetails(userNotPartOfSomeOrganizationBeforeJoining);
                }
            } else if (refreshTokenResource instanceof Resource.Error) {
                if (isViewAttached()) {
                    getMvpView().hideProgress();
                    getMvpView().onException(context.getString(R.string.unable_to_load_community_details));
                }
            }
        }, e -> errorCodeHandling(e, context)));
    }

    /**
     * Check whether the current user had no organization before joining.
     *
     * @return true if the current user has no organization id
     */
    private boolean isUserPartOfSomeOrganizationBeforeJoining() {
        boolean userPartOfSomeOrganizationBeforeJoining = false;
        // A user whose organization id is null gives true. Any non-null id, even an empty one,
        // gives false.
        if (sessionManager.getCurrentUser().getValue().getData().getOrganizationId() == null) {
            userPartOfSomeOrganizationBeforeJoining = true;
        }
        return userPartOfSomeOrganizationBeforeJoining;
    }

    /**
     * On retry.
     */
    @Override
    public void onRetry() {
        // Any code outside 0 to 3 does nothing.
        if (methodToCall == 0)
            fetchCommunityDetail(organizationId);
        else if (methodToCall == 1)
            addUserToCommunity(organizationId);
        else if (methodToCall == 2)
            fetchCommunitiesToken(organizationId);
        else if (methodToCall == 3)
            checkIfUserIsAPartOfTheCurrentOrganization(organizationId);
    }

    public void checkIfUserIsAPartOfTheCurrentOrganization(String organizationId) {
        methodToCall = 3;
        this.organizationId = organizationId;
        // No progress is shown for this request, but the success handler still hides it. Errors go
        // to showServerError, not errorCodeHandling.
        disposable.add(restService.checkIfUserBelongsToAnOrg(sessionManager.getCurrentUser().getValue().getData().getId(), organizationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::checkIfUserIsAPartOfTheCurrentOrganizationResponseParsing, this::showServerError));
    }

    private void checkIfUserIsAPartOfTheCurrentOrganizationResponseParsing(UserBelongsToCommunityResponse userBelongsToCommunityResponse) {
        if (!isViewAttached())
            return;
        getMvpView().hideProgress();
        // Any non-empty data list counts as membership; the entries themselves are not inspected.
        if (userBelongsToCommunityResponse.getData() != null && userBelongsToCommunityResponse.getData().size() > 0) {
            getMvpView().setUserIsPartOfTheCurrentOrganization();
        } else {
            getMvpView().setUserNotPartOfTheCurrentOrganization();
        }
    }

    /**
     * The flag passed in is the value isUserPartOfSomeOrganizationBeforeJoining captured before
     * the switch.
     */
    private void fetchCommunityDetails(boolean joinedFromOnboardingFlow) {

        // This local shadows the field. It reads the organization id now on the session user
        // instead of the id passed to the join.
        String organizationId = sessionManager.getCurrentUser().getValue().getData().getOrganizationId();
        // If the session has no organization id, the flow stops silently after progress was
        // already hidden.
        if (TextUtils.isEmpty(organizationId))
            return;

        disposable.add(restService.fetchCommunityDetail(organizationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(communityProfileResponse -> {

                    if (!isViewAttached())
                        return;

                    /*
                     * On successful joining, store the community details
                     * and notify the view
                     */
                    if (communityProfileResponse != null &&
                            communityProfileResponse.getData() != null && communityProfileResponse.getData().size() > 0) {
                        // The response is stored before the view is notified, so anything the view
                        // does next can read the saved community data.
                        preferenceManager.setCommunityData(communityProfileResponse);
                        getMvpView().onJoiningOrganizationSuccess(joinedFromOnboardingFlow);
                    }
                }, this::showServerError));
    }


}
