/*
 * Shows the comments of one daily item and lets the signed-in user post a new comment with
 * @-mentions. `onCreate` builds the view model from the intent's item id, then the presenter, the
 * layout binding, the comment list and the mentions controller. Later steps rely on the binding
 * and presenter made earlier. LiveData observers on the view model push the comment list, mention
 * candidates, typed text and scroll flags into the views. The daily is fetched again on every
 * resume, and leaving with Back returns the current daily item and its feed position as the
 * result.
 */
package com.nordetro.features.dailies.dailycomments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.features.shared.Resource;
import com.calrirex.network.model.response.MembersResponse;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.DailyDetailsBinding;
import com.nordetro.features.analytics.ui.AnalyticsAwareClickListener;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.mentionssocial.MentionsController;
import com.nordetro.repository.Repository;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.wrappers.MentionDetectedCallbackWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DailyCommentsActivity extends BaseDataBindingActivity implements View.OnClickListener {

    /**
     * Extra keys read and written by both this screen and its callers, so the string values must
     * stay identical on both sides.
     */
    public static final String EXTRA_DAILY_ITEM = "com.nordetro.module.home.dailydevotionals.detailscreen.DAILY_ITEM";
    public static final String EXTRA_DAILY_ITEM_ID = "com.nordetro.module.home.dailydevotionals.detailscreen.DAILY_ITEM_ID";
    public static final String EXTRA_DAILY_FEED_POSITION = "com.nordetro.module.home.dailydevotionals.detailscreen.DAILY_FEED_POSITIO";

    /**
     * Private, so only `createIntent` sets it.
     */
    private static final String EXTRA_IS_COMMENTING = "com.nordetro.module.home.dailydevotionals.detailscreen.IS_COMMENTING";

    private DailyDetailsBinding binding;
    /**
     * Built while the activity is constructed, with the activity as its context.
     */
    private final SessionManager sessionManager = SessionManager.getInstance(this);
    private DailyCommentsPresenter presenter;
    private MentionsController mentionsController;
    /**
     * Request code 0: a screen started with it that returns `RESULT_OK` closes this screen as
     * well.
     */
    private static final int REQUEST_SHOULD_FINISH = 0;

    /**
     * No feed-position extra is added here, so `setupPresenter` falls back to -1 for intents made
     * by this method.
     */
    public static Intent createIntent(Context context, String dailyItemId, boolean isCommenting) {
        Intent intent = new Intent(context, DailyCommentsActivity.class);
        intent.putExtra(EXTRA_DAILY_ITEM_ID, dailyItemId);
        intent.putExtra(EXTRA_IS_COMMENTING, isCommenting);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DailyCommentsViewModel viewModel = createViewModel();
        setupPresenter(viewModel);
        setupBinding(viewModel);
        setupRecyclerView();
        setupMentions(viewModel);
        handleIsCommentingFlag();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than `RESULT_OK` is ignored, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SHOULD_FINISH) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after `onCreate` and again each time the screen returns to the
        // foreground, so the daily and its comments are reloaded.
        presenter.fetchDaily(presenter.viewModel.dailyId);
    }

    @Override
    protected void onPause() {
        // Resets the view model's first-comment timestamp to 0 each time the screen leaves the
        // foreground.
        clearFirstCommentTimestamp();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before `super.onBackPressed` finishes the activity; the item may be
        // null if no fetch has delivered a value yet.
        intent.putExtra(EXTRA_DAILY_ITEM, presenter.viewModel.dailyItem.getValue());
        intent.putExtra(EXTRA_DAILY_FEED_POSITION, presenter.viewModel.dailyPositionInHomeFeed);
        setResult(RESULT_OK, intent);
        super.onBackPressed();

    }

    @Override
    protected String getScreenName() {
        return "Daily Comments";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        return Collections.singletonMap("daily_item_id", presenter.viewModel.dailyId);
    }

    @Override
    public void onClick(View v) {
        // Matches views by identity; the click listener reaches here through the
        // `AnalyticsAwareClickListener` set in `setupBinding`.
        if (binding.viewPreviousCommentsButton == v) {
            presenter.onLoadPreviousCommentsClicked();
        } else if (binding.createComment == v) {
            onCreateCommentClicked(v);
        }
    }

    private void clearFirstCommentTimestamp() {
        presenter.viewModel.firstCommentTimestamp = 0L;
    }

    private DailyCommentsViewModel createViewModel() {
        DailyCommentsViewModel viewModel = new DailyCommentsViewModel();
        viewModel.dailyId = getIntent().getStringExtra(EXTRA_DAILY_ITEM_ID);
        // The callback uses `binding`, which is set only later in `onCreate`; LiveData delivers
        // values to this activity only once it is started, which is after `onCreate` returns.
        viewModel.isCommentEdit.observe(this, this::onEditModeActivated);
        return viewModel;
    }

    private void onEditModeActivated(Boolean isActivated) {
        // Posted so it runs after the edit text has processed pending updates; with empty text
        // nothing happens, otherwise the cursor moves to the end and the keyboard opens.
        binding.postCommentsEditText.post(() -> {
            int currentTextLength = binding.postCommentsEditText.getText().length();
            if (currentTextLength == 0) {
                return;
            }
            movePostEditCursorToEnd(currentTextLength);
        });
    }

    private void movePostEditCursorToEnd(int currentTextLength) {
        binding.postCommentsEditText.setSelection(currentTextLength);
        AppUtils.showSoftKeyboard(binding.postCommentsEditText);
    }

    private void setupMentions(DailyCommentsViewModel viewModel) {

        mentionsController = new MentionsController(binding.postCommentsEditText, binding.mentionsRecycler, binding.mentionsRecyclerShadow);
        mentionsController.setMentionDetectorCallback(new MentionDetectedCallbackWrapper(this::onMentionDetected, null));
        viewModel.mentionsList.observe(this, this::onMentionsListChanged);
    }

    private void onMentionDetected(String mention) {
        presenter.onMentionQuery(mention);
    }

    private void onMentionsListChanged(List<MembersResponse.Data> members) {
        List<MembersResponse.Data> mappedList = new ArrayList<>();
        if (members != null) {
            for (MembersResponse.Data item : members) {
                // Only id, name and profile image are carried over, and the other three fields are
                // set to null, null and false; a null member list gives an empty list, which
                // clears the suggestions.
                mappedList.add(new MembersResponse.Data(item.getId(), item.getName(), item.getProfileImage(), null, null, false));
            }
        }

        mentionsController.setPersonsList(mappedList);
    }

    private void setupPresenter(DailyCommentsViewModel viewModel) {
        Repository repository = BaseApplication.getRepository();
        // Requires a signed-in user: a missing resource or missing user data throws here, before
        // any view exists.
        Resource<User> userResource = sessionManager.getCurrentUser().getValue();
        User currentUser = userResource.getData();
        final String orgId = currentUser.getOrganizationId();
        presenter = new DailyCommentsPresenter(this, viewModel, repository, currentUser);
        presenter.setOrganizationId(orgId);
        presenter.viewModel.commentText.observe(this, this::onCommentTextChanged);
        // The position defaults to -1 when the extra is absent.
        presenter.setDailyPositionInFeed(getIntent().getIntExtra(EXTRA_DAILY_FEED_POSITION, -1));
    }

    private void handleIsCommentingFlag() {
        boolean isCommenting = getIntent().getBooleanExtra(EXTRA_IS_COMMENTING, false);
        if (isCommenting) {
            // Two timers on the main thread: the list scrolls to the bottom after 300 ms, and the
            // keyboard opens on the comment box after 1000 ms.
            scrollListToBottomAfterDelay();
            new Handler().postDelayed(() -> AppUtils.showSoftKeyboard(binding.postCommentsEditText),
                    1000L);
        }
    }

    private void onCommentTextChanged(String s) {
        updatePostButtonEnabled();
    }

    private void setupBinding(DailyCommentsViewModel viewModel) {
        // Creates the layout and its binding; setting the lifecycle owner lets LiveData
        // expressions in the layout update the views.
        binding = DataBindingUtil.setContentView(this, com.nordetro.R.layout.activity_daily_comments_screen);
        binding.setLifecycleOwner(this);
        binding.setClickListener(new AnalyticsAwareClickListener(this));
        binding.setViewModel(viewModel);
    }

    private void setupRecyclerView() {
        CommentsAdapter adapter = new CommentsAdapter(presenter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewComments.setAdapter(adapter);
        binding.recyclerViewComments.setLayoutManager(layoutManager);
        // With nested scrolling off, the outer `scrollView` does the scrolling, and this view is
        // the one `scrollListToBottomAfterDelay` moves.
        binding.recyclerViewComments.setNestedScrollingEnabled(false);
        presenter.viewModel.commentsItemViewModelData.observe(this, adapter::onCommentListChanged);
        presenter.viewModel.shouldConsumeScrollViewEvents.observe(this, this::onShouldConsumeScrollViewEventsChanged);
        presenter.viewModel.isCommentShouldScroll.observe(this, this::onCommentShouldScroll);
    }

    private void onCommentShouldScroll(boolean shouldScroll) {
        if(!shouldScroll){
            return;
        }
        scrollListToBottomAfterDelay();
    }

    public void onCreateCommentClicked(View view) {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Closes the keyboard first, then posts the trimmed text with mentions encoded alongside
        // the list of mentioned ids.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        ArrayList<String> mentionsIds = mentionsController.getMentionIds();
        String text = mentionsController.getMentionsStringWithIds().trim();
        presenter.postComment(mentionsIds, text);
    }

    private void updatePostButtonEnabled() {
        // Guard for layouts where the post button view is absent.
        if (binding.createComment == null) {
            return;
        }

        String commentText = presenter.viewModel.commentText.getValue();
        // Whitespace-only text trims to empty, so "   " leaves the button disabled, as does null,
        // since `isEmpty` treats null as empty.
        commentText = commentText != null? commentText.trim() : commentText;
        boolean isPostButtonEnabled = !TextUtils.isEmpty(commentText);
        binding.createComment.setEnabled(isPostButtonEnabled);
    }

    private void scrollListToBottomAfterDelay() {
        new Handler().postDelayed(() -> {
            AppUtils.scrollToBottom(binding.scrollView);
        }, 300L);
    }

    /**
     * With `true`, the touch listener returns true and swallows every touch, so the user cannot
     * scroll the comments; with `false`, the listener is removed and normal scrolling returns.
     */
    private void onShouldConsumeScrollViewEventsChanged(Boolean consumeEvents) {
        if (consumeEvents) {
            binding.scrollView.setFocusable(true);
            binding.scrollView.setOnTouchListener((view, motionEvent) -> true);
        } else {
            binding.scrollView.setFocusable(true);
            binding.scrollView.setOnTouchListener(null);
        }
    }
}
