/*
 * Builds the list of identities a post can be published as and keeps exactly one of them marked
 * selected. loadUserTypes publishes the user at once, plus the community when allowed. It then
 * fetches the organization's leaders and publishes the list again with the leaders the user may
 * post as added. publish decides the selection: a pick the user made survives a later publish;
 * otherwise the constructor's initial type and leader id win; otherwise the first entry does.
 * dispose cancels a leader fetch still running.
 */
package com.nordetro.module.home.post.postsettings;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the "post as" choices (the user; the community, for those allowed; the community's
 * leaders the user may post as) and keeps exactly one selected.
 */
public class PostSettingsPresenter {

    public final PostSettingsViewModel viewModel;
    private final Repository repository;
    private final RepositoryErrorHandler errorHandler;
    private final User user;
    private final String communityName;
    private final int initialUserType;
    private final String initialLeaderId;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The entry currently marked selected. It is null only before the first publish.
     */
    private UserTypeViewModel selected;
    /**
     * Becomes true after a tap, so any later publish keeps the user's own pick instead of going
     * back to the initial type.
     */
    private boolean isSelectedByUser;

    public PostSettingsPresenter(Activity activity, Repository repository, PostSettingsViewModel viewModel, User user,
                                 String communityName, int userType, String leaderId, boolean isShareable) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.errorHandler = new RepositoryErrorHandler(activity);
        this.user = user;
        this.communityName = communityName;
        this.initialUserType = userType;
        this.initialLeaderId = leaderId;
        viewModel.isShareable.setValue(isShareable);
    }

    public void loadUserTypes() {
        List<UserTypeViewModel> types = new ArrayList<>();
        types.add(new UserTypeViewModel(0, user.getName(), user.getProfileImage(), null,
                R.drawable.vec_default_profile_small_all, null));
        // The community entry is type 1. A type 3 leader entry is the only kind that carries a
        // leader id.
        if (user.getCanPostAsCommunity() || user.isLeader()) {
            types.add(new UserTypeViewModel(1, communityName, null, null,
                    R.drawable.vec_community_image_placeholder_all, null));
        }
        publish(types);
        // When there is no organization id or no leader the user may post as, the fetch is skipped
        // and the list stays at one or two entries.
        if (TextUtils.isEmpty(user.getOrganizationId()) || user.getPostAsLeaders() == null || user.getPostAsLeaders().isEmpty()) {
            return;
        }
        viewModel.loadingVisibility.setValue(View.VISIBLE);
        disposable.add(repository.getLeaders(user.getOrganizationId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(leaders -> {
                    viewModel.loadingVisibility.setValue(View.GONE);
                    // The list already published is copied, so its existing entry objects, the
                    // user's pick among them, are carried into the new list.
                    List<UserTypeViewModel> all = new ArrayList<>(viewModel.userTypes.getValue());
                    for (Member leader : leaders) {
                        // The user is left out even when listed as a leader, since the user
                        // already has the type 0 entry.
                        if (user.canPostAsLeader(leader.getId()) && !leader.getId().equals(user.getId())) {
                            all.add(new UserTypeViewModel(3, leader.getName(), leader.getProfileImageUrl(), null,
                                    R.drawable.vec_default_profile_small_all, leader.getId()));
                        }
                    }
                    publish(all);
                }, error -> {
                    viewModel.loadingVisibility.setValue(View.GONE);
                    errorHandler.handleRepositoryError(error);
                }));
    }

    private void publish(List<UserTypeViewModel> types) {
        // The earlier pick survives only if the user made it and the new list still contains it.
        UserTypeViewModel previous = isSelectedByUser && types.contains(selected) ? selected : null;
        selected = null;
        for (UserTypeViewModel type : types) {
            // A type 3 entry matches only when its leader id also matches, so initial type 3 with
            // leader "L2" selects only L2's entry. For types 0 and 1 the leader id is ignored.
            boolean isInitial = previous != null ? type == previous
                    : (type.userType == initialUserType
                    && (type.userType != 3 || TextUtils.equals(type.leaderId, initialLeaderId)));
            type.isSelected.setValue(isInitial);
            if (isInitial) selected = type;
        }
        // When nothing matches, for example an initial leader missing from the fetched list, the
        // first entry is selected, and that entry is always the user.
        if (selected == null && !types.isEmpty()) {
            selected = types.get(0);
            selected.isSelected.setValue(true);
        }
        viewModel.userTypes.setValue(types);
    }

    public void onUserTypeClicked(UserTypeViewModel userType) {
        // The old entry is cleared first, so no more than one isSelected is ever true.
        if (selected != null) {
            selected.isSelected.setValue(false);
        }
        selected = userType;
        isSelectedByUser = true;
        userType.isSelected.setValue(true);
    }

    public UserTypeViewModel getSelected() {
        return selected;
    }

    public void dispose() {
        // clear disposes the pending fetch but keeps the container usable, so loadUserTypes can
        // run again afterwards.
        disposable.clear();
    }
}
