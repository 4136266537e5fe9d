/*
 * Wraps the REST service for the feed, community, daily, journal and payment screens, and returns
 * RxJava Singles for callers to subscribe to. The constructor builds the service once from a
 * session manager and an authenticator tied to it, and each method forwards to that shared restApi
 * field. Some methods pass the raw response through. Others map it through one of the three
 * private unwrap helpers, which take the data list, the first list element, or a plain response's
 * data. Paged calls add the default limit of 30 next to a timestamp or index cursor from the
 * caller.
 */
package com.nordetro.repository;

import android.content.Context;

import com.calrirex.network.api.RestService;
import com.calrirex.network.model.common.UserPermissions;
import com.calrirex.network.model.request.CreateReactionRequestBody;
import com.calrirex.network.model.request.LeaderMembersRequest;
import com.calrirex.network.model.request.PostAsPermissionRequest;
import com.calrirex.network.model.request.PostCommentRequest;
import com.calrirex.network.model.request.PostRequest;
import com.calrirex.network.model.request.UpdateUserTitleRequest;
import com.calrirex.network.model.response.CommunityDescriptionResponse;
import com.calrirex.network.model.response.CommunityProfileResponse;
import com.calrirex.network.model.response.JournalResponse;
import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.PaymentHistoryResponse;
import com.calrirex.network.model.response.PrayerSuggestion;
import com.calrirex.network.model.response.PrivatePrayerRecipientResponse;
import com.calrirex.network.model.response.ReactionDataResponse;
import com.calrirex.network.model.response.ReactionResponse;
import com.calrirex.network.model.response.ServiceResponse;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.common.Response;
import com.calrirex.network.model.response.dailies.Leaderboard;
import com.calrirex.network.model.response.dailies.UserStreak;
import com.calrirex.network.model.response.members.Member;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.Daily;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.search.Community;
import com.nordetro.features.authentication.PrayAuthenticator;
import com.nordetro.features.authentication.SessionManager;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class Repository {

  /**
   * Page size for the paged member and prayer queries; getLeaders passes its own 100 instead.
   */
  public static final int DEFAULT_QUERY_LIMIT = 30;
  /**
   * Public and assigned only in the constructor; every request method reads it, so replacing it
   * redirects all later calls.
   */
  public RestService restApi;

  /**
   * The session manager is fetched first because both the authenticator and the REST provider need
   * it, and the same instance goes to both.
   */
  public Repository(Context context) {
    SessionManager sessionManager = SessionManager.getInstance(context);
    PrayAuthenticator authenticator = new PrayAuthenticator(sessionManager);
    restApi = RestApiProvider.getRestApi(context, sessionManager, authenticator);
  }

  /**
   * Older member lookup that returns the whole response object and always sends a page size of 30.
   */
  @Deprecated
  public Single<MembersResponse> getCommunityMembers(String id, String term) {
    return restApi.getCommunityMembersDeprecated(id, DEFAULT_QUERY_LIMIT, term);
  }

  /**
   * Returns the response's data list unchanged; used as a map step so subscribers receive the list
   * rather than the wrapper.
   */
  private <T> List<T> unwrapListResponseList(ListResponse<T> response) {
    return response.getData();
  }

  /**
   * Keeps only what getFirstOrNull yields; if that is null, RxJava's map fails the Single with a
   * NullPointerException instead of emitting a value.
   */
  private <T> T unwrapListResponseSingle(ListResponse<T> response) {
    return response.getFirstOrNull();
  }

  /**
   * Unwraps a non-list Response; getDailyFromDailyId uses it before building a Daily.
   */
  private <T> T unwrapResponse(Response<T> response) {
    return response.getData();
  }

  /**
   * Paged replacement for the deprecated lookup: the caller's index goes where the old call sent
   * the fixed limit, and the result is the bare member list.
   */
  public Single<List<Member>> getCommunityMembers(String id, String term, int index) {
    Single<ListResponse<Member>> response = restApi.getCommunityMembers(id, index, term);
    return response.map(this::unwrapListResponseList);
  }

  public Single<Unit> updateExistingPost(String postId, PostRequest postRequestModel) {
    return restApi.editPost(postId, postRequestModel);
  }

  public Single<ReactionDataResponse> postNewPrayer(PostRequest postRequestModel) {
    return restApi.postToFeedWithTextOnly(postRequestModel);
  }

  public Single<ListResponse<SimpleData>> flagPost(String postId) {
    return restApi.addFlag(postId);
  }

  public Single<ListResponse<SimpleData>> deletePost(String postId) {
    return restApi.deletePost(postId);
  }

  public Single<ListResponse<SimpleData>> reportMember(String memberId) {
    return restApi.reportMember(memberId, "");
  }

  /**
   * The service takes the arguments in a different order than this method: the post id first and
   * again after the member id, the reaction second, and a fixed true before the member id. Callers
   * still pass values in this method's own parameter order.
   */
  public Single<ListResponse<SimpleData>> addReaction(String reaction, String postId,
      String authorId, String memberId, String profileImageUrl) {
    return restApi.addReaction(
          postId,
          reaction,
          true,
          memberId,
          postId,
          authorId,
          profileImageUrl
    );
  }

  /**
   * Fetches 30 items per call, with the caller's newest timestamp as the paging cursor.
   */
  public Single<ListResponse<Post>> getPraiseReport(String parentId, long newest) {
    return restApi.getPraiseReport(parentId, DEFAULT_QUERY_LIMIT, newest);
  }

  public Single<ReactionResponse> getReactionsByPostId(String postId, String oldest) {
    return restApi.getReactionsByPostId(postId, oldest);
  }

  /**
   * Uses two map steps: the first removes the Response wrapper and the second passes the payload
   * to the Daily constructor. If the wrapper's data is null, the first map fails the Single with a
   * NullPointerException and the constructor never runs.
   */
  public Single<Daily> getDailyFromDailyId(String dailyId) {
    return restApi.getDailyFromDailyId(dailyId)
        .map(this::unwrapResponse)
        .map(Daily::new);
  }

  public Single<ListResponse<Post>> reactToDaily(String dailyId, CreateReactionRequestBody body) {
    return restApi.createDailiesReaction(dailyId, body);
  }

  public Single<ListResponse<Comment>> getDailiesComments(String postId, long oldest) {
    return restApi.getDailiesComments(postId, oldest);
  }

  public Single<ListResponse<Comment>> createDailiesComments(String dailyId, PostCommentRequest body) {
    return restApi.createDailiesComments(dailyId, body);
  }

  public Single<ListResponse<Comment>> createDailiesCommentsReaction(String dailyId,
      String commentId, CreateReactionRequestBody body) {
    return restApi.createDailiesCommentsReaction(dailyId, commentId, body);
  }

  public Single<ReactionResponse> deleteDailiesComments(String dailyId, String commentId) {
    return restApi.deleteDailiesComments(dailyId, commentId);
  }

  public Single<ListResponse<Comment>> updateDailiesComments(String dailyId, String commentId,
      PostCommentRequest body) {
    return restApi.updateDailiesComments(dailyId, commentId, body);
  }

  public Single<ReactionResponse> getDailiesReactions(String dailyId, String oldest) {
    return restApi.getDailiesReactions(dailyId, oldest);
  }

  public Single<ListResponse<SimpleData>> flagDailyComment(String dailyId, String commentId) {
    return restApi.flagDailyComment(dailyId, commentId);
  }

  public Single<PrivatePrayerRecipientResponse> getPrivatePrayerRecipientsById(String postId) {
    return restApi.getPrivatePrayerRecipientsById(postId);
  }

  /**
   * Pages through a community's answered or unanswered prayers 30 at a time, with oldestMs as the
   * cursor; the user variant below works the same way.
   */
  public Single<ListResponse<Post>> getAllAnsweredPrayerForCommunity(String communityId,
      boolean isAnswered, long oldestMs) {
    return restApi.getAllAnsweredPrayerForCommunity(
          communityId,
          isAnswered,
          DEFAULT_QUERY_LIMIT,
          oldestMs);
  }

  public Single<ListResponse<Post>> getAllAnsweredPrayerForUser(String userId,
      boolean isAnswered, long oldestMs) {
    return restApi.getAllAnsweredPrayerForUser(
          userId,
          isAnswered,
          DEFAULT_QUERY_LIMIT,
          oldestMs);
  }

  public Single<ListResponse<PrayerSuggestion>> fetchPrayerSuggestions() {
    return restApi.getPrayerSuggestions();
  }

  /**
   * Starts the search at item 0; to continue, call the four-argument overload with a later
   * lastItem.
   */
  public Single<ListResponse<Community>> searchCommunities(String userId, String searchTerm,
      int limit) {
    return searchCommunities(userId, searchTerm, limit, 0);
  }

  public Single<ListResponse<Community>> searchCommunities(String userId, String searchTerm,
      int limit, int lastItem) {
    return restApi.searchPostRecipients(userId, searchTerm, limit, lastItem);
  }

  /**
   * Wraps the user id in a request body and emits only the first returned item. The null rule of
   * unwrapListResponseSingle applies here, as it does to every other method that maps through that
   * helper.
   */
  public Single<SimpleData> addLeaderToCommunity(String communityId, String userId) {
    LeaderMembersRequest body = new LeaderMembersRequest(userId);
    return restApi.addLeadersToCommunity(communityId, body)
        .map(this::unwrapListResponseSingle);
  }

  public Single<SimpleData> demoteLeaderToUser(String communityId, String userId) {
    LeaderMembersRequest body = new LeaderMembersRequest(userId);
    return restApi.demoteLeaderToUser(communityId, body)
        .map(this::unwrapListResponseSingle);
  }

  public Single<SimpleData> updateUserPermissions(String userId, boolean postAsCommunityPermission) {
    UserPermissions body = new UserPermissions(postAsCommunityPermission);
    return restApi.updateUserPermissions(userId, body)
        .map(this::unwrapListResponseSingle);
  }

  public Single<SimpleData> removeMemberFromCommunity(String organisationID, String userId) {
    return restApi.removeMemberFromCommunity(organisationID, userId)
        .map(this::unwrapListResponseSingle);
  }

  public Single<ServiceResponse> addService(String orgId, String displayName, String day,
      String time) {
    return restApi.addService(orgId, displayName, day, time);
  }

  public Single<ServiceResponse> updateService(String communityId, String serviceId,
      String displayName, String day, String time) {
    return restApi.updateService(communityId,serviceId,displayName,day,time);
  }

  public Single<CommunityProfileResponse> updateOrganizationAddress(String organisationId,
      String streetAddress, String city, String state, String zipCode) {
    return restApi.updateOrganizationAddress(organisationId, streetAddress, city, state, zipCode);
  }

  public Single<CommunityDescriptionResponse> updateCommunityDetail(String organisationId, String description) {
    return restApi.updateCommunityDetail(organisationId, description);
  }

  public Single<CommunityDescriptionResponse> updateCommunityNameDetail(String organisationId, String name){
    return restApi.updateCommunityNameDetail(organisationId,name);
  }

  public Single<CommunityDescriptionResponse> updateCommunityPhoneNumber(String organisationId,
      String phoneNumberString) {
    return restApi.updateCommunityPhoneNumber(organisationId, phoneNumberString);
  }

  public Single<UserPermissions> getUserPermissions(String userId) {
    return restApi.getUserPermissions(userId)
        .map(this::unwrapListResponseSingle);
  }

  public Single<SimpleData> setUserTitle(String userId, String title) {
    UpdateUserTitleRequest body = new UpdateUserTitleRequest(title);
    return restApi.setUserTitle(userId, body)
        .map(this::unwrapListResponseSingle);
  }

  /**
   * Returns the unwrapped response object, whereas getPostAsLeaders calls a different service
   * method and emits just the member list.
   */
  public Single<MembersResponse> getPostAsLeadersOld(String communityId) {
    return restApi.getPostAsLeaderOld(communityId, "leader");
  }

  /**
   * Calls the same service method as getPostingAsLeader; only the role string differs, "leader"
   * here and "poster" there.
   */
  public Single<List<Member>> getPostAsLeaders(String communityId) {
    return restApi.getPostAsLeaders(communityId, "leader")
        .map(this::unwrapListResponseList);
  }

  public Single<List<Member>> getPostingAsLeader(String communityId) {
    return restApi.getPostAsLeaders(communityId, "poster")
        .map(this::unwrapListResponseList);
  }

  /**
   * Passes 100 rather than DEFAULT_QUERY_LIMIT, and the group string "leaders".
   */
  public Single<List<Member>> getLeaders(String communityId) {
    return restApi.getMembers(communityId, "leaders", 100)
        .map(this::unwrapListResponseList);
  }

  public Single<SimpleData> setPostAsLeaders(String communityId,
      PostAsPermissionRequest.PostAsPermission permission) {
    PostAsPermissionRequest body = new PostAsPermissionRequest(permission);
    return restApi.setPostAsLeaders(communityId, body)
        .map(this::unwrapListResponseSingle);
  }

  /**
   * Posts arbitrary parameters to a URL supplied by the caller, so the caller chooses the
   * endpoint; the reply is reduced to its first item.
   */
  public Single<SimpleData> postToUrlWithParams(String url, Map<String, Object> params) {
    return restApi.postToUrl(url, params)
        .map(this::unwrapListResponseSingle);
  }

  /**
   * The limit and cursor arrive as strings and are forwarded unchanged, unlike the numeric cursors
   * used by the prayer queries.
   */
  public Single<PaymentHistoryResponse> getPaymentListByUser(String userId, String limit, String oldest) {
    return restApi.getPaymentListByUser(userId, limit, oldest);
  }

  public Single<SimpleData> getSubscriptionManagementUrl() {
    return restApi.getSubscriptionManagementUrl()
        .map(this::unwrapListResponseSingle);
  }

  public Single<JournalResponse> getJournals(String userId, String oldest) {
    return restApi.getJournals(userId, oldest);
  }

  public Single<ListResponse<SimpleData>> postJournal(String userId, String message) {
    return restApi.postJournal(userId, message);
  }

  public Single<ListResponse<SimpleData>> updateJournal(String userId, String journalId, String message) {
    return restApi.updateJournal(userId, journalId, message);
  }

  public Single<ListResponse<SimpleData>> deleteJournal(String journalId) {
    return restApi.deleteJournal(journalId);
  }

  public Single<UserStreak> getUserStreaksForDaily(String userId) {
    return restApi.getUserStreaksForDaily(userId)
        .map(this::unwrapListResponseSingle);
  }

  /**
   * Maps with ListResponse::getData directly, which gives the same result as
   * unwrapListResponseList.
   */
  public Single<List<Leaderboard>> getLeaderboardsForDailies() {
    return restApi.getLeaderboardsForDailies()
        .map(ListResponse::getData);
  }
}
