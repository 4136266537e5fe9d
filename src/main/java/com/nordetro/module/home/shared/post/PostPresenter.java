/*
 * Turns user actions on one feed post into navigation, confirmation dialogs and server calls,
 * reading the post from the shared PostViewModel. Click handlers open detail, profile, media,
 * reaction and editor screens, several through startActivityForResult with the REQUEST_ constants
 * so the host activity can react to the result. The overflow menu routes to edit, delete, flag and
 * report. Delete asks for confirmation first. Delete, flag and report run on the IO scheduler, and
 * their callbacks run on the main thread. A successful delete is passed to OnPostDeletedListener,
 * and every request error goes to RepositoryErrorHandler.
 */
package com.nordetro.module.home.shared.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Media;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.post.Reaction;
import com.nordetro.R;
import com.nordetro.features.profiles.ui.activities.ProfileActivity;
import com.nordetro.features.shared.FullscreenImageActivity;
import com.nordetro.module.community.communityprofile.CommunityProfileActivity;
import com.nordetro.module.home.post.create.CreatePostActivity;
import com.nordetro.module.home.post.videoplayerforfeed.VideoPlayerForFeedActivity;
import com.nordetro.module.home.poststory.PostStoryDetailActivity;
import com.nordetro.module.home.prayerdetail.PrayerDetailActivity;
import com.nordetro.module.home.reactions.ReactionActivity;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PostPresenter {

    /**
     * Shared with the bound view, and updateReactionViewOnReacting replaces its post, so each
     * handler reads postViewModel.post when it runs rather than keeping a reference taken at
     * construction.
     */
    public PostViewModel postViewModel;

    /**
     * Request codes for startActivityForResult, which the host activity's result handling matches
     * on. The literal 1 used in onPostHeaderClicked has the same value as
     * REQUEST_PRAISE_REPORT_CHANGE.
     */
    public static final int REQUEST_EDIT_POST_CHANGE = 0;
    public static final int REQUEST_PRAISE_REPORT_CHANGE = 1;
    public static final int REQUEST_PRAYER_DETAIL_CHANGE = 2;
    public static final int REQUEST_UPDATE_POST = 3;

    private Repository repository;
    private RepositoryErrorHandler errorHandler;
    private Activity activity;
    private User user;

    /**
     * Optional: onPostDeleted checks it for null, so without a listener a successful delete has no
     * further effect here.
     */
    private OnPostDeletedListener onPostDeletedListener;

    public PostPresenter(Repository repository, Activity activity, User user, PostViewModel postViewModel) {
        this.repository = repository;
        this.activity = activity;
        this.user = user;
        this.postViewModel = postViewModel;
        // The error handler is built with the same activity the handlers navigate from, and it
        // receives every error from the flag, report and delete requests.
        errorHandler = new RepositoryErrorHandler(activity);
    }

    public void setOnPostDeletedListener(OnPostDeletedListener onPostDeletedListener) {
        this.onPostDeletedListener = onPostDeletedListener;
    }

    public void onPostClicked() {
        startPrayerDetailActivity(false);
    }

    public void onPostHeaderClicked() {
        // A non-empty parent id marks the post as one entry of a post story, and the story screen
        // opens by that parent id. Otherwise the single post's detail screen opens with
        // isCommenting false.
        String storyParentId = postViewModel.post.getParentId();
        if (TextUtils.isEmpty(storyParentId)) {
            // not a part of a post story
            startPrayerDetailActivity(false);
        } else {
            Intent postStoryDetailIntent = PostStoryDetailActivity.createIntent(activity, storyParentId);
            activity.startActivityForResult(postStoryDetailIntent, 1);
        }
    }

    public void reactionListClicked(View view) {
        Post post = postViewModel.post;
        List<Reaction> reactions = post.getReactions();
        // A null or empty reaction list leaves nothing to show, so the tap is ignored.
        // onReactionsContainerClicked opens the same screen without this check.
        if (reactions != null && reactions.size() > 0) {
            activity.startActivity(ReactionActivity.createIntent(activity, post));
        }
    }

    public void onPostMenuClicked(View view) {
        showPopupMenu(view);
    }


    public void onPostAuthorClicked() {
        // Community posts open the community profile, so the author id is read only for member
        // posts.
        if (postViewModel.post.isPostAsCommunity()) {
            activity.startActivity(CommunityProfileActivity.createIntent(activity));
        } else {
            activity.startActivity(ProfileActivity.createIntent(activity, postViewModel.post.getAuthorId()));
        }
    }

    public void onMediaImageClicked() {
        Media media = postViewModel.post.getMedia();
        String type = media.getMediaType();
        // Only the two media type strings also used by PostViewModel.setupPostMedia are handled,
        // and any other type does nothing. The image branch requires a non-empty URL, while the
        // video branch passes the URL and the post body on unchecked.
        switch (type) {
            case "imagePost":
                String url = media.getMediaUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                activity.startActivity(FullscreenImageActivity.createIntent(activity, url));
                break;

            case "videoPost":
                String videoUrl = media.getMediaUrl();
                activity.startActivity(VideoPlayerForFeedActivity.createIntent(activity, videoUrl, postViewModel.post.getBody()));
                break;
        }
    }

    public void onUpdateThisPostClicked() {
        Post post = postViewModel.post;
        // Updates attach to the story root. A story entry with parent id p opens the update editor
        // for p, and a standalone post with id x opens it for x.
        String postId = TextUtils.isEmpty(post.getParentId()) ?
                post.getId() :
                post.getParentId();
        activity.startActivityForResult(
                CreatePostActivity.createUpdateIntent(activity, postId),
                REQUEST_UPDATE_POST);
    }

    public void onReactionsContainerClicked() {
        activity.startActivity(ReactionActivity.createIntent(activity, postViewModel.post));
    }

    /**
     * Like the delete, flag and report handlers, this returns true so the popup menu treats the
     * click as handled.
     */
    private boolean onEditClicked() {
        activity.startActivityForResult(
                CreatePostActivity.createEditIntent(activity, postViewModel.post),
                REQUEST_EDIT_POST_CHANGE);
        return true;
    }

    private boolean onDeleteClicked() {
        showDeleteDialog();
        return true;
    }

    /**
     * The request runs on the IO scheduler and its callback on the main thread, which
     * onPostFlagged needs because it shows a Toast.
     */
    private boolean onFlagClicked() {
        repository.flagPost(postViewModel.post.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostFlagged, this::onNetworkException);
        return true;
    }

    /**
     * This reports the post's author rather than the post itself. The success callback leaves the
     * UI unchanged.
     */
    private boolean onReportMemberClicked() {
        repository.reportMember(postViewModel.post.getAuthorId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostAuthorReported, this::onNetworkException);
        return true;
    }

    private void onPostAuthorReported(ListResponse<SimpleData> listResponse) {
        //Empty for now
    }

    private void showDeleteDialog() {
        // Because the dialog is not cancelable, it closes only through yes, which starts the
        // delete, or no, which has no listener.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(R.string.delete_prayer_confirm_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> onConfirmDeleteClicked())
                .setNegativeButton(R.string.no, null)
                .create().show();
    }

    /**
     * The menu is rebuilt on every open. The delete title is tinted red, and items are hidden by
     * the user's relation to the post.
     */
    public void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.inflate(R.menu.context_menu_post);
        popupMenu.show();

        Menu menu = popupMenu.getMenu();
        MenuItem menu_delete = menu.findItem(R.id.menu_delete);
        MenuItem menu_edit = menu.findItem(R.id.menu_edit);
        MenuItem menu_flag = menu.findItem(R.id.menu_flag);
        MenuItem menu_report = menu.findItem(R.id.menu_report);

        // The span runs from 0 to the title length, so the whole delete label is red.
        CharSequence title = menu_delete.getTitle();
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorRed400)),
                0,
                title.length(),
                0);
        menu_delete.setTitle(spannableString);

        menu_delete.setOnMenuItemClickListener(item -> onDeleteClicked());
        menu_edit.setOnMenuItemClickListener(item -> onEditClicked());
        menu_flag.setOnMenuItemClickListener(item -> onFlagClicked());
        menu_report.setOnMenuItemClickListener(item -> onReportMemberClicked());

        String authUserId = user.getId();
        String postAuthorId = postViewModel.post.getAuthorId();
        boolean isAuthUserLeader = "leader".equalsIgnoreCase(user.getType());
        // The user counts as author when the author id equals their id or canPostAsLeader allows
        // it; an empty author id never matches. Example: the author sees edit and delete, a leader
        // who is not the author sees delete and report, and anyone else sees flag and report.
        boolean isAuthAuthor = !TextUtils.isEmpty(postAuthorId) &&
                (TextUtils.equals(postAuthorId, authUserId) || user.canPostAsLeader(postAuthorId));
        if (isAuthAuthor) {
            menu_flag.setVisible(false);
            menu_report.setVisible(false);
        } else if (isAuthUserLeader){
            menu_edit.setVisible(false);
            menu_flag.setVisible(false);
        } else {
            menu_delete.setVisible(false);
            menu_edit.setVisible(false);
        }
    }

    /**
     * Runs only from the dialog's yes button. Threading and error routing are the same as for the
     * flag request.
     */
    private void onConfirmDeleteClicked() {
        repository.deletePost(postViewModel.post.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostDeleted, this::onNetworkException);
    }

    /**
     * isCommenting is true only when called from afterReplyClicked, which opens the detail screen
     * for replying. Taps on the post and its header pass false.
     */
    private void startPrayerDetailActivity(boolean isCommenting) {
        activity.startActivityForResult(
                PrayerDetailActivity.createIntent(activity, postViewModel.post, isCommenting),
                REQUEST_PRAYER_DETAIL_CHANGE
        );
    }

    private void onPostFlagged(ListResponse<SimpleData> listResponse) {
        // Only the first data entry is checked, by comparing its object type with Success ignoring
        // case. Any other value ends without a Toast.
        SimpleData simpleData = listResponse.getData().get(0);
        if (!simpleData.getObjectType().equalsIgnoreCase("Success")) {
            return;
        }

        Toast.makeText(activity, R.string.post_has_been_flagged, Toast.LENGTH_SHORT).show();
    }

    private void onPostDeleted(ListResponse<SimpleData> listResponse) {
        // On success the listener receives this presenter, so the host can tell which post to
        // remove.
        SimpleData simpleData = listResponse.getData().get(0);
        if (simpleData.getObjectType().equalsIgnoreCase("Success")) {
            if (onPostDeletedListener != null) {
                onPostDeletedListener.onPostDeleted(this);
            }
        }
    }

    private void onNetworkException(Throwable throwable) {
        errorHandler.handleRepositoryError(throwable);
    }

    /**
     * The item and position arguments are not read. The detail screen gets the post held in
     * postViewModel.
     */
    public void afterReplyClicked(FeedItem post, int position) {
        startPrayerDetailActivity(true);
    }

    public void updateReactionViewOnReacting(FeedItem post, int position) {
        //Update Post Object
        Post postPojo = (Post) post;
        this.postViewModel.post = postPojo;

        //Update ViewModel
        this.postViewModel.setupReactions();
    }

    public interface OnPostDeletedListener {
        void onPostDeleted(PostPresenter presenter);
    }
}
