/*
 * Drives a comment thread for one daily: it loads the daily and its comments through the
 * repository, and it posts, edits, deletes, flags and reacts to comments. Each request runs on the
 * RxJava io scheduler, and its result is handled on the main thread. Results are written into the
 * shared view model's LiveData and the daily's own comment list. A later step often reads state
 * set by an earlier one: edit mode and the edit id are set in onEditClicked, and the selected
 * comment id is set on long click. Failures of every call go to RepositoryErrorHandler.
 */
package com.nordetro.features.dailies.dailycomments;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.request.CreateReactionRequestBody;
import com.calrirex.network.model.request.PostCommentRequest;
import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.ReactionResponse;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Daily;
import com.nordetro.R;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DailyCommentsPresenter {

  private BaseActivity activity;
  private Repository repository;
  public DailyCommentsViewModel viewModel;
  private User user;
  private RepositoryErrorHandler errorHandler;
  /**
   * Id of the comment being edited. It is set in onEditClicked and read when the edit succeeds.
   */
  private String editCommentId;

  DailyCommentsPresenter(BaseActivity activity, DailyCommentsViewModel viewModel, Repository repository, User user) {
    this.activity = activity;
    this.viewModel = viewModel;
    this.repository = repository;
    this.user = user;
    // The error handler is built from the activity, so network errors are reported in that
    // screen's context.
    errorHandler = new RepositoryErrorHandler(activity);
    setInitialUi();
  }

  private void setInitialUi() {
    viewModel.previousCommentsLabelVisibility.setValue(View.GONE);
  }

  /**
   * Writes the current daily back into its LiveData, so observers get the daily again after a
   * fetch.
   */
  private void setupUiFromDaily() {
    Daily dailyItem = viewModel.dailyItem.getValue();
    viewModel.dailyItem.setValue(dailyItem);
  }

  void setOrganizationId(String organizationId) {
    viewModel.organizationId = organizationId;
  }

  private void onNetworkFailure(Throwable throwable) {
    errorHandler.handleRepositoryError(throwable);
  }

  /**
   * Does nothing until a daily has loaded. If edit mode is on, this call sends an update for
   * editCommentId; otherwise it creates a new comment.
   */
  void postComment(ArrayList<String> mentionIds, String postTextWithMentionIds) {

    if (viewModel.dailyItem.getValue() == null) {
      return;
    }

    PostCommentRequest body = new PostCommentRequest();
    body.setBody(postTextWithMentionIds);
    body.setMentionIds(mentionIds);

    if (viewModel.commentEditMode) {
      // Edit mode is cleared before the request is sent, so only the next post after an edit
      // becomes an update, even if the update fails.
      viewModel.commentEditMode = false;
      repository.updateDailiesComments(viewModel.dailyItem.getValue().getId(), editCommentId, body)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onDailyEditCommentSuccess, this::onNetworkFailure);
    } else {
      repository.createDailiesComments(viewModel.dailyItem.getValue().getId(), body)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onDailyCommentPostSuccess, this::onNetworkFailure);
    }
  }

  /**
   * Copies the body from the first returned comment onto the local comment whose id matches
   * editCommentId, ignoring case. It then pushes the same list to the daily and to LiveData.
   */
  private void onDailyEditCommentSuccess(ListResponse<Comment> response) {
    viewModel.commentText.setValue("");
    List<Comment> commentsList = viewModel.commentsItemViewModelData.getValue();
    for (int i = 0; i < commentsList.size(); i++) {
      Comment commentItem = commentsList.get(i);
      if (editCommentId.equalsIgnoreCase(commentItem.getId())) {
        commentItem.setBody(response.getData().get(0).getBody());
        break;
      }
    }
    updateCommentInViewModelOnEditingOrPosting(commentsList);
    setCommentsItemViewModelData(commentsList);
  }

  private void updateCommentInViewModelOnEditingOrPosting(List<Comment> allComments) {
    setCommentsArrayToDailyItemObject(allComments);

  }

  private void setCommentsArrayToDailyItemObject(List<Comment> allComments) {
    viewModel.dailyItem.getValue().setComments(allComments);
  }

  /**
   * Appends the new comment to the end of the shown list and clears the input. It asks the view to
   * scroll and adds one to the daily's comment count.
   */
  private void onDailyCommentPostSuccess(ListResponse<Comment> response) {
    List<Comment> allComments = viewModel.commentsItemViewModelData.getValue();
    if (allComments == null) {
      allComments = new ArrayList<>();
    }
    allComments.add(response.getData().get(0));
    setCommentsItemViewModelData(allComments);
    viewModel.commentText.setValue("");
    viewModel.isCommentShouldScroll.setValue(true);
    updateCommentInViewModelOnEditingOrPosting(allComments);
    incrementCommentCount();

  }

  void fetchDaily(String dailyId) {
    repository.getDailyFromDailyId(dailyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDailyFetchSuccess, this::onNetworkFailure);
  }

  /**
   * Gives the fetched daily an empty comment list before it is published. The first page of
   * comments then merges with an empty list and not with any comments the response carried.
   */
  private void onDailyFetchSuccess(Daily response) {
    Daily dailyItem = response;
    List<Comment> arr = new ArrayList<>();
    dailyItem.setComments(arr);
    viewModel.dailyItem.setValue(dailyItem);
    setupUiFromDaily();
    getDailyComments();
  }

  /**
   * Uses the timestamp saved by the previous fetch as the paging cursor, so each call asks for the
   * next batch.
   */
  void getDailyComments() {
    repository.getDailiesComments(viewModel.dailyId, viewModel.firstCommentTimestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCommentsFetched, this::onNetworkFailure);
  }

  private void onCommentsFetched(ListResponse<Comment> response) {
    updateCommentInViewModelOnFetch(response.getData());

  }

  /**
   * Puts the fetched batch in front of the comments already held and stores that raw list on the
   * daily. The shown list is a copy without duplicates, sorted by creation time.
   */
  private void updateCommentInViewModelOnFetch(List<Comment> newComments) {
    List<Comment> allComments = new ArrayList<>();
    List<Comment> presentComments = viewModel.dailyItem.getValue().getComments();
    allComments.addAll(newComments);
    allComments.addAll(presentComments);
    setCommentsArrayToDailyItemObject(allComments);
    setTimeStampOfFirstCommentForPagination(newComments);
    setCommentsItemViewModelData(getCommentDistinctAndSortBeans(allComments));
    updatePreviousCommentLabelVisibility(newComments);
  }

  /**
   * Keeps the created timestamp of the last comment in the batch as the next cursor. An empty or
   * null batch leaves the cursor as it was.
   */
  private void setTimeStampOfFirstCommentForPagination(List<Comment> newComments) {
    if (newComments == null || newComments.size() == 0) {
      return;
    }
    Comment lastComment = newComments.get(newComments.size() - 1);
    viewModel.firstCommentTimestamp = lastComment.getCreatedTimestamp();
  }

  /**
   * Shows the previous comments label when a batch holds 25 or more comments, and hides it
   * otherwise. For example, a batch of 25 shows the label and a batch of 10 hides it.
   */
  private void updatePreviousCommentLabelVisibility(List<Comment> allComments) {
    if (allComments.size() >= 25) {
      viewModel.previousCommentsLabelVisibility.setValue(View.VISIBLE);
    } else {
      viewModel.previousCommentsLabelVisibility.setValue(View.GONE);
    }
  }

  private void incrementCommentCount() {
    Daily daily = viewModel.dailyItem.getValue();
    daily.setCommentsCount(daily.getCommentsCount() + 1);
  }



  private void decrementCommentCount() {
    Daily daily = viewModel.dailyItem.getValue();
    daily.setCommentsCount(daily.getCommentsCount() - 1);
  }

  void onMentionQuery(String query) {
    repository.getCommunityMembers(viewModel.organizationId, query)
            .subscribeOn(Schedulers.io())
            .map(this::getNonNullNamedMemberList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onMembersResponse, this::onNetworkFailure);
  }

  /**
   * Keeps only members whose name has text other than whitespace. A name of "  " is dropped, and
   * so is a null name, because TextUtils.isEmpty treats null as empty. The response object is
   * changed in place and returned.
   */
  private MembersResponse getNonNullNamedMemberList(MembersResponse response) {
    List<MembersResponse.Data> filteredList = new ArrayList<>();
    List<MembersResponse.Data> members = response.getData();

    for (MembersResponse.Data member : members) {
      if (!TextUtils.isEmpty(member.getName()) && !TextUtils.isEmpty(member.getName().trim())) {
        filteredList.add(member);
      }
    }
    response.setData(filteredList);

    return response;
  }

  private void onMembersResponse(MembersResponse response) {
    if (response != null && response.getData() != null) {
      viewModel.mentionsList.setValue(response.getData());
    }
  }

  /**
   * LinkedHashSet drops duplicates, as judged by Comment's equals and hashCode, and keeps the
   * first one seen. Collections.sort is stable, so comments with the same createdAt keep that
   * order; the sort is oldest first.
   */
  private List<Comment> getCommentDistinctAndSortBeans(List<Comment> commentsList) {
    Set<Comment> distinctCommentsList = new LinkedHashSet<>(commentsList);

    List<Comment> uniqueCommentsList = new ArrayList<>();

    uniqueCommentsList.addAll(distinctCommentsList);

    Collections.sort(uniqueCommentsList, (comment1, comment2) -> comment1.getCreatedAt().compareTo(comment2.getCreatedAt()));

    return uniqueCommentsList;
  }

  /**
   * Already reacted comments are ignored. Otherwise a "heart" reaction is sent, and the local flag
   * is set only after the server succeeds.
   */
  public void onCommentReactionIconClicked(View v, Comment commentItem) {

    if (commentItem.getHasReacted()) {
      return;
    }
    CreateReactionRequestBody request = new CreateReactionRequestBody("heart");

    repository.createDailiesCommentsReaction(viewModel.dailyItem.getValue().getId(), commentItem.getId(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> onReactedOnComment(response, commentItem), this::onNetworkFailure);
  }

  private void onReactedOnComment(ListResponse<Comment> response, Comment commentItem) {
    commentItem.setHasReacted(true);
  }

  /**
   * The menu's click handlers run later, so the selected id is in place before delete or flag can
   * read it. Returning true consumes the long click.
   */
  public boolean onCommentLongClicked(View v, Comment commentItem) {
    showPopupMenu(v, commentItem);
    viewModel.selectedCommentId = commentItem.getId();
    return true;
  }

  private void showPopupMenu(View v, Comment commentItem) {
    PopupMenu menu = new PopupMenu(activity, v, Gravity.RIGHT);
    menu.inflate(R.menu.context_menu_post);
    menu.show();

    Menu popupMenu = menu.getMenu();

    MenuItem deleteMenu = popupMenu.findItem(R.id.menu_delete);
    MenuItem editMenu = popupMenu.findItem(R.id.menu_edit);
    MenuItem flagMenu = popupMenu.findItem(R.id.menu_flag);
    MenuItem reportMenu = popupMenu.findItem(R.id.menu_report);

    CharSequence title = deleteMenu.getTitle();
    SpannableString styledTitle = new SpannableString(title);
    int color = ContextCompat.getColor(activity, R.color.colorRed400);
    // Colours the whole delete title red by spanning from index 0 to its length.
    styledTitle.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);

    deleteMenu.setTitle(styledTitle);
    deleteMenu.setOnMenuItemClickListener(item -> onDeleteClicked());
    editMenu.setOnMenuItemClickListener(item -> onEditClicked(commentItem));
    flagMenu.setOnMenuItemClickListener(item -> onFlagClicked());
    reportMenu.setOnMenuItemClickListener(item -> onReportMemberClicked());

    String loggedInUserId = user.getId();
    String authorId = commentItem.getAuthorId();

    // The user type is compared with "leader" ignoring case. Authorship needs a non-empty author
    // id that equals the logged-in id, ignoring case.
    boolean isCurrentUserLeader = "leader".equalsIgnoreCase(user.getType());
    boolean isCurrentUserAuthor = (!TextUtils.isEmpty(authorId) && authorId.equalsIgnoreCase(loggedInUserId));

    // Report is hidden in every branch. The comment's author sees edit and delete, a leader who is
    // not the author sees delete and flag, and any other user sees only flag.
    if (isCurrentUserAuthor) {
      flagMenu.setVisible(false);
      reportMenu.setVisible(false);
    } else if (isCurrentUserLeader) {
      editMenu.setVisible(false);
      reportMenu.setVisible(false);
    } else {
      deleteMenu.setVisible(false);
      editMenu.setVisible(false);
      reportMenu.setVisible(false);
    }

  }

  /**
   * Puts the comment's text in the input and turns on edit mode, so the next postComment sends an
   * update for this comment id.
   */
  private boolean onEditClicked(Comment commentItem) {
    editCommentId = commentItem.getId();
    viewModel.commentText.setValue(commentItem.getBody());
    viewModel.isCommentEdit.setValue(true);
    viewModel.commentEditMode = true;
    return true;
  }

  private boolean onDeleteClicked() {
    repository.deleteDailiesComments(viewModel.dailyItem.getValue().getId(), viewModel.selectedCommentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCommentDeleted, this::onNetworkFailure);
    return true;
  }

  /**
   * Rebuilds the list without the comment whose id matches selectedCommentId, ignoring case. It
   * stores that list on the daily and in LiveData, then subtracts one from the count.
   */
  private void onCommentDeleted(ReactionResponse response) {
    List<Comment> commentsList = viewModel.commentsItemViewModelData.getValue();
    List<Comment> commentsListAfterDeletion = new ArrayList<>();
    for (int i = 0; i < commentsList.size(); i++) {
      Comment commentItem = commentsList.get(i);
      if (!viewModel.selectedCommentId.equalsIgnoreCase(commentItem.getId())) {
        commentsListAfterDeletion.add(commentsList.get(i));
      }
    }
    setCommentsArrayToDailyItemObject(commentsListAfterDeletion);
    setCommentsItemViewModelData(commentsListAfterDeletion);
    decrementCommentCount();
  }

  private void setCommentsItemViewModelData(List<Comment> commentsList) {
    viewModel.commentsItemViewModelData.setValue(commentsList);
  }

  private boolean onFlagClicked() {
    repository.flagDailyComment(viewModel.dailyItem.getValue().getId(), viewModel.selectedCommentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCommentFlagged, this::onNetworkFailure);
    return true;
  }

  private boolean onReportMemberClicked() {
    return true;
  }

  /**
   * Only shows a short toast; the local comment list does not change.
   */
  private void onCommentFlagged(ListResponse<SimpleData> response) {
    Toast.makeText(activity, "Comment Flagged", Toast.LENGTH_SHORT).show();
  }

  void setDailyPositionInFeed(int dailyPositionInFeed) {
    viewModel.dailyPositionInHomeFeed = dailyPositionInFeed;
  }

  public void onLoadPreviousCommentsClicked() {
    getDailyComments();
  }
}
