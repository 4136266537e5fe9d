/*
 * Sends a thank-you reaction for a post through the application's shared Repository. The request
 * runs on the IO scheduler and its result is delivered on the main thread.
 */
package com.nordetro.module.home.delightcard;

import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.repository.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DelightCardPresenter {

    private Repository repository;

    public DelightCardPresenter() {
        repository = BaseApplication.getRepository();
    }

    /**
     * The argument order differs from addReaction's: reactionType comes first, then postId, then
     * the target userId before the sender id. The profile image URL is passed through unchanged.
     */
    public void thankUser(String postId, String reactionType, String id, String userId, String profileImageUrl) {
        repository.addReaction(reactionType, postId, userId, id, profileImageUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::reactedSuccessfully, this::onNetworkError);
    }

    private void reactedSuccessfully(ListResponse<SimpleData> dailiesActionResponseListResponse) {
    }

    private void onNetworkError(Throwable throwable) {
    }
}
