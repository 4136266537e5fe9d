/*
 * Holds the state of the daily comments screen, which DailyCommentsPresenter writes. LiveData
 * fields carry what the view observes, and plain fields hold the paging, edit and selection state
 * that the presenter reads on later calls.
 */
package com.nordetro.features.dailies.dailycomments;

import androidx.lifecycle.MutableLiveData;

import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Daily;

import java.util.List;

public class DailyCommentsViewModel {

  public MutableLiveData<List<MembersResponse.Data>> mentionsList = new MutableLiveData<>();
  public MutableLiveData<String> commentText = new MutableLiveData<>();
  public MutableLiveData<List<Comment>> commentsItemViewModelData = new MutableLiveData<>();
  public MutableLiveData<Boolean> isCommentEdit = new MutableLiveData<>();
  public MutableLiveData<Boolean> shouldConsumeScrollViewEvents = new MutableLiveData<>();
  public MutableLiveData<Boolean> isCommentShouldScroll = new MutableLiveData<>();
  public MutableLiveData<Daily> dailyItem = new MutableLiveData<>();
  public MutableLiveData<Integer> previousCommentsLabelVisibility = new MutableLiveData<>();
  public String dailyId;
  public String organizationId;
  public String selectedCommentId;
  /**
   * Set when an edit starts. The next post clears it and sends an update in place of a new
   * comment.
   */
  public boolean commentEditMode;
  /**
   * Paging cursor: the created timestamp of the last comment in the most recent fetched batch.
   */
  public long firstCommentTimestamp;
  public int dailyPositionInHomeFeed;
}
