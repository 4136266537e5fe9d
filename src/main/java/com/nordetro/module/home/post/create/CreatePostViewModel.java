/*
 * Holds the create-post screen's state in an AndroidViewModel, so it is kept across configuration
 * changes. Inputs the presenter reads are plain fields, and everything the view observes is
 * MutableLiveData. CreatePostPresenter writes the values, apart from the posting-as format, the
 * anonymous label and the hint resource. Those are loaded here at construction, so the presenter
 * can build the posting-as text without a Context.
 */
package com.nordetro.module.home.post.create;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spanned;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.R;

import java.io.File;
import java.util.List;

public class CreatePostViewModel extends AndroidViewModel {

    /**
     * Values compared against buttonMode by the presenter; the field starts in icon mode.
     */
    public static final int BUTTON_MODE_TEXT_BUTTONS = 0;
    public static final int BUTTON_MODE_ICON_BUTTONS = 1;

    public CreatePostViewModel(Application application) {
        super(application);
        loadStringResources(application);
    }

    public boolean showPrayerSuggestions;
    public boolean isShareable;
    public boolean isAnswered;
    /**
     * postingAsFormat and anonymous come from string resources; a non-empty parentId marks the
     * post as a reply, and groupId takes precedence over communityTopicId as the post target.
     */
    public String userName, communityName, postAsLeaderName, postAsLeaderId, organizationId,
            communityTopicId, groupId, anonymous, postingAsFormat, parentId, mediaType;

    public File mediaFile;

    /**
     * Mention suggestions, already filtered to members with a non-blank name.
     */
    public MutableLiveData<List<MembersResponse.Data>> mentionsList = new MutableLiveData<>();
    public MutableLiveData<Throwable> networkError = new MutableLiveData<>();

    // -------- Buttons Visibility -----------------------------------------------------------------------
    public MutableLiveData<Integer> textButtonsVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> iconButtonsVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> videoButtonVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> photoButtonVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> audioButtonVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> anonymousPostButtonVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> mediaImageVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> playIconVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> postSettingsButtonVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> tooltipOverlayVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> answeredTooltipVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> postSettingsTooltipVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> chooseADifferentPrayerButtonVisibility = new MutableLiveData<>();

    // -------- Colors -----------------------------------------------------------------------
    public MutableLiveData<Integer> backgroundColor = new MutableLiveData<>();

    public MutableLiveData<Integer> iconButtonsBackgroundColor = new MutableLiveData<>();

    public MutableLiveData<Integer> postTextColor = new MutableLiveData<>();

    public MutableLiveData<Integer> postingAsTextColor = new MutableLiveData<>();

    public MutableLiveData<Integer> postingAsDividerColor = new MutableLiveData<>();

    public MutableLiveData<Integer> postingAsBackgroundRes = new MutableLiveData<>();

    public MutableLiveData<Integer> shareableTextRes = new MutableLiveData<>();
    public MutableLiveData<Integer> shareableTextBackgroundRes = new MutableLiveData<>();
    public MutableLiveData<Integer> shareableTextDrawableRes = new MutableLiveData<>();

    public MutableLiveData<Integer> answeredDrawableRes = new MutableLiveData<>();

    // -------- Others -----------------------------------------------------------------------
    public MutableLiveData<Integer> postTextHintTextRes = new MutableLiveData<>();

    /**
     * Null until a presenter first runs on this instance, which is how the presenter tells a fresh
     * view model from a kept one; afterwards it holds a code from 0 to 3.
     */
    public MutableLiveData<Integer> postAsUserType = new MutableLiveData<>();

    public MutableLiveData<Spanned> postingAsText = new MutableLiveData<>();

    public MutableLiveData<String> postText = new MutableLiveData<>();

    public MutableLiveData<String> imageFilePath = new MutableLiveData<>();
    /**
     * Set to true after a text post, media post or edit succeeds.
     */
    public MutableLiveData<Boolean> isPostRequestComplete = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMedia = new MutableLiveData<>();
    public MutableLiveData<Bitmap> videoThumbnailBitmap = new MutableLiveData<>();

    public int buttonMode = BUTTON_MODE_ICON_BUTTONS; //TextButtons or iconButtons?
    /**
     * newFeedItem is the post the server created; existingPostData is the post under edit, changed
     * locally when the update is sent.
     */
    public Post newFeedItem, existingPostData;
    public boolean isEditPost;
    /**
     * Position in the cached feed of the item replaced after a successful edit.
     */
    public int editPostPosition;

    private void loadStringResources(Context context) {
        postingAsFormat = context.getString(R.string.posting_as_someone);
        anonymous = context.getString(R.string.anonymous);
        postTextHintTextRes.setValue(R.string.create_post_hint);
    }
}
