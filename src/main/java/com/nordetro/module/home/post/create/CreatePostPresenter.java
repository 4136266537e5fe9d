/*
 * Drives a create-or-edit post screen by writing its display state into a CreatePostViewModel that
 * the view observes. Public setters store inputs on the view model and then call private update
 * methods. These recompute visibilities, colours, drawables and the posting-as label from the
 * combined state. A media post is handed to CreatePostWithMediaUploadService, whose result intent
 * is handled by onMediaUploadComplete. A text post or an edit goes through the Repository on an IO
 * thread, with results delivered on the main thread. Success sets isPostRequestComplete and
 * failures go into networkError; postAsUserType must hold a value before any method that unboxes
 * it.
 */
package com.nordetro.module.home.post.create;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.calrirex.network.model.request.PostRequest;
import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.ReactionDataResponse;
import com.calrirex.network.model.response.post.Mention;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;
import com.nordetro.repository.FeedDao;
import com.nordetro.repository.FeedDaoLocalCacheImpl;
import com.nordetro.repository.Repository;
import com.nordetro.services.CreatePostWithMediaUploadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CreatePostPresenter {

    private final Repository repository;

    /**
     * Local feed cache shared through getInstance: a created post is added to it and an edited
     * post replaced in it, so the cached feed matches what the server accepted.
     */
    private final FeedDao feedDao;
    public final CreatePostViewModel viewModel;

    public CreatePostPresenter(CreatePostViewModel viewModel, Repository repository) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.feedDao = FeedDaoLocalCacheImpl.getInstance(repository.restApi);
        // Order matters: postAsUserType must be set before updateColorsForAnonymousPost reads it,
        // since getValue() would return null and unboxing to boolean comparison would throw.
        // A view model kept through a configuration change (postAsUserType already set) keeps its
        // state; only a new one gets the initial visibilities and user type.
        if (viewModel.postAsUserType.getValue() == null) {
            setupInitialVisibilities();
            setupInitialUserType();
        }
        // These three run on every construction and derive their resources from whatever state the
        // view model already holds, whether it is fresh or kept.
        updateColorsForAnonymousPost();
        updateResourcesForShareable();
        updateAnsweredResource();

    }

    /**
     * User type codes as the code reads them: 0 own name, 1 community (sent as
     * postAsOrganization), 2 anonymous, 3 leader. The type is stored first because all three
     * updates below read it.
     */
    public void setPostAsUserTypeAndUpdate(int userType, String postAsLeaderName, String postAsLeaderId) {
        viewModel.postAsUserType.setValue(userType);
        viewModel.postAsLeaderId = postAsLeaderId;
        viewModel.postAsLeaderName = postAsLeaderName;

        updateColorsForAnonymousPost();
        updatePostAsText();
        updateButtonVisibilities();
    }

    public void setAnswered(boolean answered) {
        viewModel.isAnswered = answered;
        updateAnsweredResource();
    }

    private void updateAnsweredResource() {
        int drawableRes = viewModel.isAnswered ? R.drawable.vec_star_fill :
                R.drawable.vec_star_stroke;
        viewModel.answeredDrawableRes.setValue(drawableRes);

    }

    public void setShareableAndUpdate(boolean isShareable) {
        viewModel.isShareable = isShareable;
        updateResourcesForShareable();
    }

    public void setDefaultSharingSettings() {
        setShareableAndUpdate(true);
    }

    /**
     * Switches to icon buttons, selects type 2 with no leader name or id, and forces the post to
     * shareable.
     */
    public void setAnonymousByDefault(boolean anonymousByDefault) {
        //Don't do anything if not anonymous by default
        if (!anonymousByDefault) {
            return;
        }
        showIconButtonsHideTextButtons();
        setPostAsUserTypeAndUpdate(2, null, null);
        setDefaultSharingSettings();
    }

    /**
     * The suggestion button is shown only when this flag is on and the screen is not in
     * text-button mode.
     */
    public void setShowPrayerSuggestions(boolean showPrayerSuggestions) {
        viewModel.showPrayerSuggestions = showPrayerSuggestions;
        updateButtonVisibilities();
    }

    private void updateResourcesForShareable() {
        if (viewModel.isShareable) {
            viewModel.shareableTextRes.setValue(R.string.shareable);
            viewModel.shareableTextBackgroundRes.setValue(R.drawable.bg_sharable_on);
            viewModel.shareableTextDrawableRes.setValue(R.drawable.wrap_vec_check_circle);
        } else {
            viewModel.shareableTextRes.setValue(R.string.not_shareable);
            viewModel.shareableTextBackgroundRes.setValue(R.drawable.bg_sharable);
            viewModel.shareableTextDrawableRes.setValue(R.drawable.wrap_vec_cancel_circle);
        }
    }

    /**
     * A null file sets hasMedia to false, so postNewPost later takes the text route, and the
     * layout update leaves both media views hidden.
     */
    public void setMediaAndUpdateVisibilities(File file, String type) {
        viewModel.hasMedia.setValue(file != null);
        viewModel.mediaFile = file;
        viewModel.mediaType = type;
        updateVisibilitiesAndLayoutForMediaType();
    }

    /**
     * A null post is ignored and the screen stays in create mode. isEditPost is set before
     * updateButtonVisibilities so both button rows are hidden for an edit.
     */
    public void setExistingPostAndUpdate(Post post) {
        if (post == null) {
            return;
        }
        viewModel.existingPostData = post;
        viewModel.postText.setValue(post.getBody());
        viewModel.isEditPost = true;
        // the edit starts from the post's own answered and shareable state, which the update sends
        setAnswered(post.isAnswered());
        setShareableAndUpdate(post.isShareableFlag());
        updateButtonVisibilities();
    }

    /**
     * userName is shown in the posting-as label for type 0, and communityName for type 1.
     */
    public void setUserAndCommunityNamesAndUpdate(String userName, String communityName) {
        viewModel.userName = userName;
        viewModel.communityName = communityName;
        updatePostAsText();
    }

    public void setOrganizationId(String organizationId) {
        viewModel.organizationId = organizationId;
    }

    public void setCommunityTopicId(String communityTopicId) {
        viewModel.communityTopicId = communityTopicId;
    }

    /**
     * A non-empty groupId takes precedence over communityTopicId when the target list is built.
     */
    public void setGroupIdAndUpdate(String groupId) {
        viewModel.groupId = groupId;
        updateButtonVisibilities();
    }

    /**
     * A non-empty parentId marks the post as a reply: it hides the anonymous button, keeps the
     * post-settings button hidden, and sends no community or group list.
     */
    public void setParentId(String parentId) {
        viewModel.parentId = parentId;
        updateButtonVisibilities();
    }

    public void showIconButtonsHideTextButtons() {
        viewModel.buttonMode = CreatePostViewModel.BUTTON_MODE_ICON_BUTTONS;
        updateButtonVisibilities();
    }

    public void showTextButtonsHideIconButtons() {
        viewModel.buttonMode = CreatePostViewModel.BUTTON_MODE_TEXT_BUTTONS;
        updateButtonVisibilities();
    }

    public void showAnsweredTooltip() {
        viewModel.answeredTooltipVisibility.setValue(View.VISIBLE);
        viewModel.tooltipOverlayVisibility.setValue(View.VISIBLE);
    }

    public void showPostSettingsTooltip() {
        viewModel.postSettingsTooltipVisibility.setValue(View.VISIBLE);
        viewModel.tooltipOverlayVisibility.setValue(View.VISIBLE);
    }

    public void hideTooltip() {
        viewModel.postSettingsTooltipVisibility.setValue(View.GONE);
        viewModel.answeredTooltipVisibility.setValue(View.GONE);
        viewModel.tooltipOverlayVisibility.setValue(View.GONE);
    }

    /**
     * Used only after a successful edit, as the position of the cached item to replace.
     */
    void setEditPostPosition(int position){
        viewModel.editPostPosition = position;
    }

    private void updateVisibilitiesAndLayoutForMediaType() {
        // Any media change forces icon-button mode before the media views are recomputed.
        showIconButtonsHideTextButtons();
        // Hiding first means a switch from video to image clears the play icon. A null file or an
        // unknown type ends with both views hidden.
        hideAllMediaContent();
        if (TextUtils.isEmpty(viewModel.mediaType) || viewModel.mediaFile == null) {
            return;
        }
        // Only "imagePost" and "videoPost" are recognised; any other string leaves the media views
        // hidden.
        switch (viewModel.mediaType) {
            case "imagePost":
                showImageContent();
                updateThumbnailForImage();
                break;

            case "videoPost":
                showVideoContent();
                updateThumbnailForVideo();
                break;
        }
    }

    private void hideAllMediaContent() {
        viewModel.mediaImageVisibility.setValue(View.GONE);
        viewModel.playIconVisibility.setValue(View.GONE);
    }

    private void showImageContent() {
        viewModel.mediaImageVisibility.setValue(View.VISIBLE);
    }

    private void updateThumbnailForImage() {
        String path = viewModel.mediaFile.getPath();
        viewModel.imageFilePath.setValue(path);
    }

    private void showVideoContent() {
        // A video shows the play icon over the same image view that displays its thumbnail.
        viewModel.playIconVisibility.setValue(View.VISIBLE);
        viewModel.mediaImageVisibility.setValue(View.VISIBLE);
    }

    private void updateThumbnailForVideo() {
        String path = viewModel.mediaFile.getPath();
        // The frame is decoded synchronously on the calling thread; ThumbnailUtils can return
        // null, which is posted as is.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        viewModel.videoThumbnailBitmap.setValue(thumbnail);
    }

    public void postNewPost(Application app, ArrayList<String> mentionIds, String htmlText) {
        // A hasMedia that was never set (null) counts as no media.
        Boolean hasMedia = viewModel.hasMedia.getValue();

        if (hasMedia != null && hasMedia) {
            postMediaPost(app, mentionIds, htmlText);
        } else {
            postTextPost(mentionIds, htmlText);
        }
    }

    private void postMediaPost(Application app, ArrayList<String> mentionIds, String htmlText) {

        ArrayList<String> communityOrGroupIds = createCommunityOrGroupIdList();


        // Unboxing requires postAsUserType to be set; type 2 maps to anonymous and type 1 to
        // posting as organization.
        int postAsType = viewModel.postAsUserType.getValue();
        boolean anonymousPost = (postAsType == 2);
        boolean feedAsOrganization = (postAsType == 1);

        // Upload and post creation happen in the service, so this returns at once without touching
        // isPostRequestComplete.
        Intent uploadMediaIntent = CreatePostWithMediaUploadService.createIntent(app,
                viewModel.mediaFile, htmlText, viewModel.mediaType, viewModel.postAsLeaderId,
                communityOrGroupIds, mentionIds, feedAsOrganization, viewModel.isShareable, anonymousPost, viewModel.parentId, viewModel.isAnswered);
        app.startService(uploadMediaIntent);
    }

    public void onMediaUploadComplete(Intent uploadCompleteIntent) {
        String action = uploadCompleteIntent.getAction();
        // Actions are matched ignoring case; any other action leaves the view model unchanged.
        if ("media.upload.success".equalsIgnoreCase(action)) {
            onMediaUploadSuccess(uploadCompleteIntent);
        } else if ("media.upload.failure".equalsIgnoreCase(action)) {
            onMediaUploadFailure(uploadCompleteIntent);
        }
    }

    private void onMediaUploadSuccess(Intent uploadCompleteIntent) {
        Post newPost = uploadCompleteIntent.getParcelableExtra("com.nordetro.services.FEED_ITEM");

        viewModel.newFeedItem = newPost;
        viewModel.isPostRequestComplete.setValue(true);
    }

    private void onMediaUploadFailure(Intent uploadCompleteIntent) {
        // Falls back to a generic Throwable when the intent carries no error extra, so observers
        // always receive a non-null error.
        Throwable error = uploadCompleteIntent.hasExtra("com.nordetro.services.NETWORK_ERROR") ?
                (Throwable) uploadCompleteIntent.getSerializableExtra("com.nordetro.services.NETWORK_ERROR") :
                new Throwable("Failed to upload media!");
        viewModel.networkError.setValue(error);
    }

    /**
     * Text posts are always sent with type "prayer"; the leader id is attached only for type 3.
     */
    private void postTextPost(List<String> mentionIds, String htmlText) {
        int postAsType = viewModel.postAsUserType.getValue();
        boolean anonymousPost = (postAsType == 2);
        boolean feedAsOrganization = (postAsType == 1);
        PostRequest postRequest = new PostRequest();
        postRequest.setBody(htmlText);
        postRequest.setMentionIds(mentionIds);
        postRequest.setType("prayer");
        postRequest.setPostAsOrganization(feedAsOrganization);
        postRequest.setAnonymousPost(anonymousPost);
        postRequest.setShareable(viewModel.isShareable);
        postRequest.setParentId(viewModel.parentId);
        postRequest.setAnswered(viewModel.isAnswered);
        ArrayList<String> communityOrGroupIds = createCommunityOrGroupIdList();
        postRequest.setCommunityOrGroupIds(communityOrGroupIds);
        //If trying to post as leader. Set postAsLeaderId
        if (postAsType == 3) {
            postRequest.setPostAsLeaderId(viewModel.postAsLeaderId);
        }

        // The request runs on an IO thread, and both callbacks run on the main thread because they
        // call LiveData.setValue, which must run there.
        repository.postNewPrayer(postRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostNewPostComplete, this::onNetworkError);
    }

    /**
     * Only a first entry whose object is "Success" is treated as posted; an empty list or any
     * other object is reported as a network error.
     */
    private void onPostNewPostComplete(ReactionDataResponse reactionDataResponse) {
        List<ReactionDataResponse.Data> data = reactionDataResponse.getData();
        if (data == null || data.size() < 1) {
            onNetworkError(new Throwable("Failed to post!"));
            return;
        }
        ReactionDataResponse.Data firstData = data.get(0);
        if (!"Success".equalsIgnoreCase(firstData.getObject())) {
            onNetworkError(new Throwable("Failed to post!"));
            return;
        }

        // The item is cached before the completion flag is set, so it is already in the feed cache
        // when isPostRequestComplete changes.
        viewModel.newFeedItem = firstData.getResource();
        feedDao.add(viewModel.newFeedItem);

        viewModel.isPostRequestComplete.setValue(true);
    }

    private void onNetworkError(Throwable throwable) {
        viewModel.networkError.setValue(throwable);
    }

    /**
     * Examples: parentId "p1" gives null; groupId "g1" gives ["g1"]; with no groupId the list
     * holds communityTopicId, even if that is null.
     */
    private ArrayList<String> createCommunityOrGroupIdList() {
        //Because if it is for parent id then it's comment therefore we need not create list
        if (!TextUtils.isEmpty(viewModel.parentId)) {
            return null;
        }
        ArrayList<String> communityOrGroupIds = new ArrayList<>();
        if (!TextUtils.isEmpty(viewModel.groupId)) {
            communityOrGroupIds.add(viewModel.groupId);
        } else {
            communityOrGroupIds.add(viewModel.communityTopicId);
        }
        return communityOrGroupIds;
    }

    /**
     * Requires setExistingPostAndUpdate to have run first, since existingPostData is read
     * directly. The local Post is changed before the request and gets the raw postText, while the
     * server receives htmlText.
     */
    public void updateExistingPost(List<String> mentionIds, List<Mention> mentions, String htmlText) {
        String postText = viewModel.postText.getValue();
        viewModel.existingPostData.setBody(postText);
        viewModel.existingPostData.setMentions(mentions);
        viewModel.existingPostData.setAnswered(viewModel.isAnswered);
        viewModel.existingPostData.setShareableFlag(viewModel.isShareable);

        PostRequest updatePostRequest = new PostRequest();
        updatePostRequest.setBody(htmlText);
        updatePostRequest.setMentionIds(mentionIds);
        // the request always sends its booleans: those the writer chose, not the defaults
        updatePostRequest.setShareable(viewModel.isShareable);
        updatePostRequest.setAnswered(viewModel.isAnswered);
        String postId = viewModel.existingPostData.getId();
        repository.updateExistingPost(postId, updatePostRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateExistingPrayerComplete, this::onNetworkError);
    }

    /**
     * Replaces the cached item at the position passed to setEditPostPosition (-1, none, when the
     * edit did not start from the feed).
     */
    private void onUpdateExistingPrayerComplete(Unit ignored) {
        feedDao.update(viewModel.existingPostData,viewModel.editPostPosition);
        viewModel.isPostRequestComplete.setValue(true);
    }

    // -------- Get Community Type ahead -----------------------------------------------------------------------

    public void onMentionQuery(String query) {
        // The name filter is applied before observeOn, so it runs on the IO thread.
        repository.getCommunityMembers(viewModel.organizationId, query)
                .subscribeOn(Schedulers.io())
                .map(this::getNonNullNamedMemberList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMembersResponse, this::onNetworkError);
    }

    /**
     * Filters the response in place and returns the same object, dropping members whose name is
     * null, empty or only whitespace, such as "  ".
     */
    private MembersResponse getNonNullNamedMemberList(MembersResponse membersResponse) {
        List<MembersResponse.Data> filteredList = new ArrayList<>();
        for (MembersResponse.Data data : membersResponse.getData()) {
            String name = data.getName();
            // The isEmpty check on name guards against null before trim is called.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
                filteredList.add(data);
            }
        }
        membersResponse.setData(filteredList);
        return membersResponse;
    }

    private void onMembersResponse(MembersResponse membersResponse) {
        // A null response or data list leaves the previous mention suggestions in place.
        if (membersResponse == null || membersResponse.getData() == null) {
            return;
        }

        viewModel.mentionsList.setValue(membersResponse.getData());
    }

    // -------- Update textButtonsVisibility & iconButtonsVisibility -------------------------------
    private void setupInitialVisibilities() {
        // Starting layout for a fresh view model: text buttons shown, icon buttons hidden, and no
        // media or tooltips.
        viewModel.textButtonsVisibility.setValue(View.VISIBLE);
        viewModel.iconButtonsVisibility.setValue(View.GONE);
        viewModel.videoButtonVisibility.setValue(View.VISIBLE);
        viewModel.photoButtonVisibility.setValue(View.VISIBLE);
        viewModel.audioButtonVisibility.setValue(View.VISIBLE);
        viewModel.anonymousPostButtonVisibility.setValue(View.VISIBLE);
        viewModel.postSettingsButtonVisibility.setValue(View.VISIBLE);
        viewModel.mediaImageVisibility.setValue(View.GONE);
        viewModel.playIconVisibility.setValue(View.GONE);
        viewModel.tooltipOverlayVisibility.setValue(View.GONE);
        viewModel.answeredTooltipVisibility.setValue(View.GONE);
        viewModel.postSettingsTooltipVisibility.setValue(View.GONE);
    }

    private void setupInitialUserType() {
        // 0 selects posting under the user's own name.
        viewModel.postAsUserType.setValue(0);
    }

    /**
     * Recomputes every button visibility from buttonMode, isEditPost, parentId and
     * showPrayerSuggestions. Example: editing a top-level post in icon mode hides both button rows
     * and the post-settings button, shows the anonymous button, and shows the suggestion button
     * only if suggestions are on.
     */
    private void updateButtonVisibilities() {
        boolean showTextButtons = false;
        boolean showIconButtons = false;
        boolean showAnonymousButton = false;
        boolean showSuggestButton = false;
        boolean showPostSettingsButton = false;

        if (viewModel.buttonMode == CreatePostViewModel.BUTTON_MODE_TEXT_BUTTONS) {
            showTextButtons = true;
        }
        if (viewModel.buttonMode == CreatePostViewModel.BUTTON_MODE_ICON_BUTTONS) {
            showIconButtons = true;
        }
        if (TextUtils.isEmpty(viewModel.parentId)) {
            showAnonymousButton = true;
        }
        if ((viewModel.isEditPost || !TextUtils.isEmpty(viewModel.parentId))) {
            showPostSettingsButton = true;
        }
        if (viewModel.showPrayerSuggestions && !showTextButtons) {
            showSuggestButton = true;
        }

        viewModel.textButtonsVisibility.setValue(showTextButtons && !viewModel.isEditPost ?
                View.VISIBLE : View.GONE);
        viewModel.iconButtonsVisibility.setValue(showIconButtons && !viewModel.isEditPost ?
                View.VISIBLE : View.GONE);
        viewModel.anonymousPostButtonVisibility.setValue(showAnonymousButton
                ? View.VISIBLE : View.GONE);
        // The post-settings button is visible only for a new top-level post; editing or replying
        // hides it.
        viewModel.postSettingsButtonVisibility.setValue(showPostSettingsButton
                ? View.GONE : View.VISIBLE);
        viewModel.chooseADifferentPrayerButtonVisibility.setValue(showSuggestButton
                ? View.VISIBLE : View.GONE);
    }

    private void updateColorsForAnonymousPost() {
        // Unboxes postAsUserType, so it must be set. Only type 2 uses the anonymous palette; types
        // 0, 1 and 3 share the default one.
        boolean postAsAnonymousUser = viewModel.postAsUserType.getValue() == 2;
        //Post as anonymous user
        if (postAsAnonymousUser) {
            viewModel.backgroundColor.setValue(R.color.colorAnonymousBackground);
            viewModel.iconButtonsBackgroundColor.setValue(R.color.colorAnonymousBackground);
            viewModel.postTextColor.setValue(R.color.colorWhite);
            viewModel.postingAsTextColor.setValue(R.color.colorWhite);
            viewModel.postingAsBackgroundRes.setValue(R.drawable.btn_rect_violet_gun_powder);
            viewModel.postingAsDividerColor.setValue(R.color.colorGray500);
        } else {  //Post as regular user or community or leader
            viewModel.backgroundColor.setValue(R.color.colorPostBackground);
            viewModel.iconButtonsBackgroundColor.setValue(R.color.colorWhite);
            viewModel.postTextColor.setValue(R.color.colorGray600);
            viewModel.postingAsTextColor.setValue(R.color.colorGray600);
            viewModel.postingAsBackgroundRes.setValue(R.drawable.btn_rect_white_pressed_grey_all);
            viewModel.postingAsDividerColor.setValue(R.color.colorGray200);
        }
    }

    private void updatePostAsText() {
        // Type 0 and any unrecognised code fall through to userName.
        int userType = viewModel.postAsUserType.getValue();
        String formatPart;
        switch (userType) {
            case 1:
                formatPart = viewModel.communityName;
                break;
            case 2:
                formatPart = viewModel.anonymous;
                break;
            case 3:
                formatPart = viewModel.postAsLeaderName;
                break;
            default:
                formatPart = viewModel.userName;

        }
        // Example: type 1 with communityName "Youth" gives "<b>Youth</b>", which is placed into
        // postingAsFormat and parsed into a Spanned with the name in bold.
        String htmlText = "<b>" + formatPart + "</b>";
        Spanned postingAs = Html.fromHtml(String.format(viewModel.postingAsFormat, htmlText));
        viewModel.postingAsText.setValue(postingAs);
    }
}
