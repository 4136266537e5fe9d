package com.nordetro.repository;

import android.text.TextUtils;

import com.calrirex.network.api.RestService;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.FeedItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Local data cache.
 */

public class FeedDaoLocalCacheImpl implements FeedDao {

  /**
   * Set only when a home-feed page comes back non-empty, so an empty page keeps the previous
   * value.
   */
  private String lastRespondedAt = "";
  private String oldest = ""; // previous(oldest) created time stamp of the post
  private String newest = ""; // latest(newest) created time stamp of the post
  /**
   * Holds the cursor value from before the last successful fetch; the before-call checks compare
   * against it to skip a repeated request. remove() resets it to empty so the next request is not
   * skipped.
   */
  private String previousTimeStamp = ""; // stores oldest/newest as per the call made
  /**
   * Single shared instance; every getInstance call replaces its RestService with the one passed
   * in.
   */
  private static FeedDaoLocalCacheImpl ourInstance;
  private RestService restService;
  private final List<FeedItem> feedList = new ArrayList<>();
  /**
   * A PublishSubject replays nothing, so subscribers only receive emissions made after they
   * subscribe. Each emission wraps the same live feedList, not a snapshot.
   */
  private final PublishSubject<RxCombinedItem<List<FeedItem>>> feedListSubject =
      PublishSubject.create();
  private final CompositeDisposable disposable = new CompositeDisposable();

  /**
   * Lazily creates the instance without synchronization, so it is expected to be called from one
   * thread.
   */
  public static FeedDaoLocalCacheImpl getInstance(RestService restApi) {
    if (ourInstance == null) {
      ourInstance = new FeedDaoLocalCacheImpl();
    }
    ourInstance.restService = restApi;
    return ourInstance;
  }

  private FeedDaoLocalCacheImpl() {
    feedListSubject.onNext(new RxCombinedItem<>(feedList));
  }

  /**
   * Adds the item to the feed list and triggers the update subject.
   */
  @Override
  public void add(FeedItem feedItem) {

    // Position depends on the current head: index 1 if a daily item is first, otherwise index 0.
    addFeedItemToCorrectPosition(feedItem);

    // Make sure latest call after add post won't return same response to avoid duplicate
    latestUpdated(feedList);
    feedListSubject.onNext(new RxCombinedItem<>(feedList));
  }

  private void addFeedItemToCorrectPosition(FeedItem feedItem) {
    int position = getCorrectAddFeedItemPosition();
    feedList.add(position, feedItem);
  }

  /**
   * Returns 0 for an empty list, so a lone new item becomes the head.
   */
  private int getCorrectAddFeedItemPosition() {
    // Place new post after the daily item at the top
    if (feedList.size() > 0 && feedList.get(0).isDaily()) {
      return 1;
    }
    return 0;
  }

  /**
   * Replaces the item at the given index; an index of -1 is ignored.
   */
  @Override
  public void update(FeedItem feedItem, int index) {
    if (index == -1) return;
    // Any index other than -1 must be within 0 to size-1, or List.set throws. No emission follows,
    // so subscribers see the change only on the next emit.
    feedList.set(index, feedItem);
  }

  @Override
  public void remove(FeedItem feedItem) {
    // Clearing the remembered cursor makes the next older or newer request differ from it and so
    // not be skipped.
    previousTimeStamp = "";
    feedList.remove(feedItem);
    feedListSubject.onNext(new RxCombinedItem<>(feedList));
  }

  @Override
  public void fetchHomeFeeds(boolean clearExisting) {
    // A skipped call has already re-emitted the current list, so subscribers still get a response.
    if(beforeCallCheck(clearExisting)) return;
    // Call following for oldest
    disposable.add(restService.fetchHomeFeeds(clearExisting ? "" : oldest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> onHomeFeedsFetched(response, clearExisting), this::onFeedError));
  }

  private void onHomeFeedsFetched(ListResponse<FeedItem> feedResponse, boolean clearExisting) {
    // Only a non-empty page updates lastRespondedAt.
    if (feedResponse.getData() != null && feedResponse.getData().size() > 0) {
      lastRespondedAt = feedResponse.getRespondedAt();
    }
    onFeedFetched(feedResponse, clearExisting);
  }

  private void onFeedFetched(ListResponse<FeedItem> feedResponse, boolean clearExisting) {
    // An empty or null page leaves the list and both cursors untouched but still emits, so loading
    // states can end.
    List<FeedItem> feeds = feedResponse.getData();
    if (feeds != null && feeds.size() > 0) {
      // The list is cleared only once new data has arrived, so a refresh that returns nothing
      // keeps the old items.
      if (clearExisting) {
        feedList.clear();
        oldest = "";
      }
      // Stores the cursor that was just used. The next older-page call with the same oldest will
      // be skipped.
      previousTimeStamp = oldest; // remember time stamp
      // keep the previous oldest when the response returns 0
      if(feedResponse.getOldest() != 0) {
        oldest = String.valueOf(feedResponse.getOldest());
      }

      // Older pages are appended at the tail.
      feedList.addAll(feeds);
    }
    feedListSubject.onNext(new RxCombinedItem<>(feedList));
  }

  @Override
  public void fetchLatestHomeFeeds() {
    // The check recomputes newest from the current list before the request is built.
    if(beforeLatestCallCheck()) return;
    // Call following for newest
    disposable.add(restService.fetchLatestHomeFeeds(newest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onLatestFeedsFetched, this::onFeedError));
  }

  private void onLatestFeedsFetched(ListResponse<FeedItem> feedResponse) {
    List<FeedItem> feeds = feedResponse.getData();
    if (feeds != null && feeds.size() > 0) {
      // Remembers the newest cursor just used, so a repeat call with the same head time is
      // skipped.
      previousTimeStamp = newest;
      int position = getCorrectAddFeedItemPosition();
      // Newer items go in above the existing posts but below a leading daily item.
      feedList.addAll(position, feeds);
    }
    feedListSubject.onNext(new RxCombinedItem<>(feedList));
  }

  private void onFeedError(Throwable throwable) {
    // Errors travel on the same subject as data, with item left null.
    feedListSubject.onNext(new RxCombinedItem<>(throwable));
  }

  @Override
  public String getLastRespondedAt() {
    return lastRespondedAt;
  }

  @Override
  public Observable<RxCombinedItem<List<FeedItem>>> getAll() {
    // Exposes the subject directly, so callers receive only future emissions.
    return feedListSubject;
  }

  /**
   * Sets newest to the created time of the first item in the list whose created time is not 0.
   */
  private void latestUpdated(List<FeedItem> feedsList) {
    // The loop walks from the tail to the head and overwrites newest on every non-zero match, so
    // the item nearest index 0 wins. For created times [0, 500, 300], newest becomes "500". If
    // every created time is 0, newest keeps its prior value.
    for (int i = feedsList.size() - 1; i >= 0; i--) {
      FeedItem feedItem = feedsList.get(i);
      if (feedItem.getCreatedTime() != 0) {
        newest = String.valueOf(feedItem.getCreatedTime());
      }
    }
  }

  /**
   * Skips a request for the same newest time stamp as the previous one and re-emits the
   * current list instead.
   * @return true if the call should be skipped
   */
  private boolean beforeLatestCallCheck() {
    // Call following for newest
    newest = "";
    if (feedList.size() > 0) {
      latestUpdated(feedList);
    }
    // With an empty list and an empty previousTimeStamp, both values are "" and the call is
    // skipped.
    if (previousTimeStamp.equalsIgnoreCase(newest)) {
      feedListSubject.onNext(new RxCombinedItem<>(feedList));
      return true;
    }
    return false;
  }

  /**
   * Skips a request for the same or an empty oldest time stamp and re-emits the current list
   * instead; a reset clears the oldest time stamp once new data arrives.
   * @return true if the call should be skipped
   */
  private boolean beforeCallCheck(boolean clearExisting) {
    if(!clearExisting) {
      // Paging is skipped if no oldest cursor is known yet, or if it equals the cursor already
      // used for the last page.
      if (previousTimeStamp.equalsIgnoreCase(oldest) || TextUtils.isEmpty(oldest)) {
        feedListSubject.onNext(new RxCombinedItem<>(feedList));
        return true;
      }
    }
    return false;
  }
}
