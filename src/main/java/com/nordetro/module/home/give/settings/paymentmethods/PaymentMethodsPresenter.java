/*
 * Sends the card-list, set-default and delete requests for the signed-in user to the REST service
 * and reports each outcome to the attached view. Each request runs on the io scheduler, its result
 * is delivered on the main thread, and its subscription goes into one CompositeDisposable that
 * detachView clears. Each request method records its kind and arguments, so onRetry can repeat the
 * last one. Set-default and delete count as successful only when the first data entry's object
 * type equals "Success", ignoring case.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import android.content.Context;

import com.google.gson.Gson;
import com.calrirex.network.api.RestService;
import com.calrirex.network.model.response.PaymentAPIErrorResponse;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.RetryInterface;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.mvpbase.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class PaymentMethodsPresenter extends BasePresenter<PaymentMethodsView> implements RetryInterface {

    /**
     * Taken from the application's repository when the presenter is built.
     */
    RestService restService;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final Context context;
    private final SessionManager sessionManager;

    // Last request, repeated by onRetry: 0 = load cards, 1 = set default, 2 = delete
    private int methodType;
    /**
     * The list position of the card being deleted, kept for onRetry and handed back to the view on
     * success.
     */
    private int position;
    private String cardId;

    PaymentMethodsPresenter(Context context, SessionManager sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
        // Each request below reads the user id through getCurrentUser().getValue().getData(), so
        // it assumes a signed-in user; a null link in that chain throws.
        restService = BaseApplication.getRepository().restApi;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() disposes pending requests, so late results are not delivered after detach, and
        // it leaves the container usable if a view attaches again.
        disposable.clear();
    }


    public void getPaymentsMethod() {
        methodType = 0;
        // Called before any attach check, so a view must be attached when this runs.
        getMvpView().showProgress();
        disposable.add(restService.getPaymentsMethods(sessionManager.getCurrentUser().getValue().getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardResponse -> {
                    if (isViewAttached()) {
                        getMvpView().hideProgress();
                        // A null or empty list goes to hideCardList, which shows the empty view.
                        if (cardResponse.getData() != null && cardResponse.getData().size() > 0) {
                            getMvpView().showCardList(cardResponse.getData());
                        } else {
                            getMvpView().hideCardList();
                        }
                    }
                }, error -> errorCodeHandling(error, context)));
    }

    @Override
    public void onRetry() {
        // Any value other than 0 or 1 is treated as a delete, using the stored card id and
        // position.
        if (methodType == 0) {
            getPaymentsMethod();
        } else if (methodType == 1) {
            setCardDefault(cardId);
        } else {
            deleteCard(cardId, position);
        }

    }

    public void setCardDefault(String cardId) {
        methodType = 1;
        this.cardId = cardId;
        // No showProgress here, unlike the list load.
        disposable.add(restService.updateDefaultCard(sessionManager.getCurrentUser().getValue().getData().getId(), cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardResponse -> {
                    if (isViewAttached()) {
                        getMvpView().hideProgress();
                        if (cardResponse.getData() != null && cardResponse.getData().size() > 0 && cardResponse.getData().get(0).getObjectType().equalsIgnoreCase("Success")) {
                            // The reload sets methodType back to 0, so a retry after a successful
                            // update repeats the list load, not the update.
                            getPaymentsMethod();
                            getMvpView().onUpdateDefaultSuccess();
                        } else {
                            getMvpView().onUpdateDefaultFailure();
                        }
                    }
                }, error -> errorCodeHandling(error, context)));
    }

    public void deleteCard(String cardId, int position) {
        methodType = 2;
        this.cardId = cardId;
        this.position = position;
        // The result is a raw Retrofit Response, so HTTP error statuses reach
        // cardDeleteResponseHandling; only failures that yield no response go to the error
        // callback.
        disposable.add(restService.deleteCard(sessionManager.getCurrentUser().getValue().getData().getId(), cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cardDeleteResponseHandling, error -> errorCodeHandling(error, context)));
    }

    private void cardDeleteResponseHandling(Response<ListResponse<SimpleData>> cardResponse) {
        // Both branches below call the view, so they run only while it is attached.
        if (isViewAttached()) {
            if (cardResponse.isSuccessful()) {
                deleteCardSuccessResponseHandling(cardResponse.body());
            } else {
                errorDeleteCardResponseHandling(cardResponse);
            }
        }
    }

    private void errorDeleteCardResponseHandling(Response<ListResponse<SimpleData>> cardResponse) {
        try {
            // The error body is parsed as a JSONObject first, so a body that is not a JSON object
            // throws JSONException and ends in the generic delete failure.
            PaymentAPIErrorResponse errorCardResponse = new Gson().fromJson(String.valueOf(new JSONObject(cardResponse.errorBody().string())), PaymentAPIErrorResponse.class);
            // Only the code delete_default_error leads to the modal with the server's message; any
            // other or missing code gives the generic failure.
            if (errorCardResponse.getData() != null && errorCardResponse.getData().size() > 0 && errorCardResponse.getData().get(0).getCode().equalsIgnoreCase("delete_default_error"))
                getMvpView().deleteCardUsedCurrentlyInRecurringGift(errorCardResponse.getData().get(0).getCode(), errorCardResponse.getData().get(0).getMessage());
            else onCardDeleteFailure();
        } catch (JSONException | IOException e) {
            Timber.w(e);
            onCardDeleteFailure();
        }
    }

    private void deleteCardSuccessResponseHandling(ListResponse<SimpleData> cardResponse) {
        // Reports the position stored by deleteCard, because this handler receives only the
        // response body.
        if (cardResponse.getData() != null && cardResponse.getData().size() > 0 && cardResponse.getData().get(0).getObjectType().equalsIgnoreCase("Success")) {
            getMvpView().onDeleteSuccess(position);
        } else {
            onCardDeleteFailure();
        }
    }

    private void onCardDeleteFailure() {
        getMvpView().onDeleteFailure();
    }

}
