/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to its backend and to Google
 * Places; Retrofit builds the implementation from the annotations, so each method's verb, path and
 * parameter annotations are the whole request definition. Every call returns an RxJava Single, so
 * nothing is sent until it is subscribed, and each subscription sends its own request. Relative
 * paths resolve against the base URL of the Retrofit instance, while the @Url methods take a
 * caller-given URL, absolute ones replacing the base. Request data goes out as a
 * converter-serialized @Body, as form fields, or as multipart parts, depending on each method's
 * annotations.
 */
package com.calrirex.network.api;

import com.calrirex.network.model.common.UserPermissions;
import com.calrirex.network.model.request.CreateReactionRequestBody;
import com.calrirex.network.model.request.LeaderMembersRequest;
import com.calrirex.network.model.request.PostAsPermissionRequest;
import com.calrirex.network.model.request.PostCommentRequest;
import com.calrirex.network.model.request.PostRequest;
import com.calrirex.network.model.request.UpdateUserTitleRequest;
import com.calrirex.network.model.response.AddUserToCommunityResponse;
import com.calrirex.network.model.response.CardResponse;
import com.calrirex.network.model.response.ChangeCommunityResponse;
import com.calrirex.network.model.response.CommunityDescriptionResponse;
import com.calrirex.network.model.response.CommunityProfileResponse;
import com.calrirex.network.model.response.GooglePlaceAutocompleteResponse;
import com.calrirex.network.model.response.GooglePlaceDetailsResponse;
import com.calrirex.network.model.response.JournalResponse;
import com.calrirex.network.model.response.MediaUploadResponse;
import com.calrirex.network.model.response.MembersResponse;
import com.calrirex.network.model.response.NotificationSettingsResponse;
import com.calrirex.network.model.response.PaymentHistoryResponse;
import com.calrirex.network.model.response.Organization;
import com.calrirex.network.model.response.PrayerSuggestion;
import com.calrirex.network.model.response.PrivatePrayerRecipientResponse;
import com.calrirex.network.model.response.ReactionDataResponse;
import com.calrirex.network.model.response.ReactionResponse;
import com.calrirex.network.model.response.ServiceResponse;
import com.calrirex.network.model.response.SimpleData;
import com.calrirex.network.model.response.UserBelongsToCommunityResponse;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.common.Response;
import com.calrirex.network.model.response.dailies.DailyFullScreen;
import com.calrirex.network.model.response.dailies.Leaderboard;
import com.calrirex.network.model.response.dailies.UserStreak;
import com.calrirex.network.model.response.members.Member;
import com.calrirex.network.model.response.post.Comment;
import com.calrirex.network.model.response.post.FeedItem;
import com.calrirex.network.model.response.post.Post;
import com.calrirex.network.model.response.search.Community;

import io.reactivex.Single;

import java.util.Map;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

@Deprecated
public interface RestService {

    /**
     * With encoded = true Retrofit puts oldest into the URL as given, without percent-encoding, so
     * the caller must encode characters such as '+' or spaces itself; a null oldest leaves the
     * parameter out.
     */
    @GET("posts/{post_id}/reactions")
    Single<ReactionResponse> getReactionsByPostId(
            @Path("post_id") String postId,
            @Query(value = "oldest", encoded = true) String oldest
    );

    /**
     * The post id is substituted into a single path segment, and a null id makes Retrofit throw
     * when it builds the request.
     */
    @GET("posts/{post_id}/recipients")
    Single<PrivatePrayerRecipientResponse> getPrivatePrayerRecipientsById(
            @Path("post_id") String postId
    );

    @Multipart
    @POST("posts")
    Single<ReactionDataResponse> postToFeedWithMedia(
            @Part("body") RequestBody body,
            @Part("type") RequestBody type,
            @Part("visibility") RequestBody visibility,
            @PartMap Map<String, RequestBody> recipients,
            @Part("media_type") RequestBody mMediaType,
            @Part MultipartBody.Part mediaParts,
            @Part("reaction_type") RequestBody reactionType,
            @Part("post_as_organization") Boolean isAsOrganisation,
            @Part("is_shareable") Boolean isShareable,
            @Part("is_anonymous") Boolean isAnonymous,
            @Part("parent_id") RequestBody parentId,
            @Part("answered") Boolean isAnswered,
            @Part("post_as_leader") RequestBody mPostAsLeader,
            @PartMap Map<String, RequestBody> additionalParts
    );

    /**
     * Posts to the same endpoint as postToFeedWithMedia, but with one converter-serialized body
     * and no multipart parts.
     */
    @POST("posts")
    Single<ReactionDataResponse> postToFeedWithTextOnly(
            @Body PostRequest requestBody
    );

    /**
     * limit is a primitive int, so it is always sent; a null query is left out of the URL.
     */
    @GET("topics/{organization_id}/members")
    Single<MembersResponse> getTopicMembers(
            @Path("organization_id") String organizationId,
            @Query("limit") int limit,
            @Query("query") String query
    );

    /**
     * Shares its URL with getCommunityMembers, but pages by limit instead of offset and maps the
     * reply to MembersResponse instead of ListResponse<Member>.
     */
    @Deprecated
    @GET("organizations/{organization_id}/members")
    Single<MembersResponse> getCommunityMembersDeprecated(
            @Path("organization_id") String organizationId,
            @Query("limit") int limit,
            @Query("query") String query
    );

    /**
     * offset is a primitive int and is always sent, so the first page has to be asked for with 0.
     */
    @GET("organizations/{organization_id}/members")
    Single<ListResponse<Member>> getCommunityMembers(
            @Path("organization_id") String organizationId,
            @Query("offset") int offset,
            @Query("query") String query
    );

    /**
     * Takes the same LeaderMembersRequest body as demoteLeaderToUser; the two differ only in
     * posting it to the leaders path or the members path.
     */
    @POST("communities/{organization_id}/leaders")
    Single<ListResponse<SimpleData>> addLeadersToCommunity(
            @Path("organization_id") String organizationId,
            @Body LeaderMembersRequest members
    );

    /**
     * POST on this path adds one member, and removeMemberFromCommunity sends DELETE to the same
     * path, so the pair differs only by verb.
     */
    @POST("communities/{organization_id}/members/{member_id}")
    Single<AddUserToCommunityResponse> addUserToCommunity(
            @Path("organization_id") String organizationId,
            @Path("member_id") String memberId
    );

    @POST("communities/{organization_id}/members")
    Single<ListResponse<SimpleData>> demoteLeaderToUser(
            @Path("organization_id") String organizationId,
            @Body LeaderMembersRequest members
    );

    @DELETE("communities/{organization_id}/members/{member_id}")
    Single<ListResponse<SimpleData>> removeMemberFromCommunity(
            @Path("organization_id") String organizationId,
            @Path("member_id") String memberId
    );

    /**
     * Sends only the file part and its type, unlike postToFeedWithMedia; mediaPart names itself,
     * as a MultipartBody.Part must.
     */
    @Multipart
    @POST("uploads")
    Single<MediaUploadResponse> uploadMediaOnly(
            @Part MultipartBody.Part mediaPart,
            @Part("type") RequestBody type
    );

    /**
     * Google's Places API at {@code path} (e.g. "autocomplete/json"): its own host, or the backend stand-in's when the
     * setting "backend.url" (as in Environment) is set. Google's URLs bypass the base URL, so they do not go through
     * the backend.
     */
    static String googlePlacesUrl(String path) {
        // The property is read on every call, so a change at run time applies to the next URL
        // built. With it unset and path "autocomplete/json", the result is the Google host
        // followed by "maps/api/place/autocomplete/json". With it set to a value V, the result is
        // V, a slash, then the same tail.
        String standIn = System.getProperty("backend.url");
        return (standIn != null ? standIn + "/" : "https://maps.googleapis.com/") + "maps/api/place/" + path;
    }

    /**
     * Google Places autocomplete ({@link #googlePlacesUrl}). The API key is sent as a query parameter on every call.
     */
    @GET
    Single<GooglePlaceAutocompleteResponse> googlePlaceSearchQuery(
            @Url String url,
            @Query("input") String query,
            @Query("key") String apiKey,
            @Query("language") String language
    );

    /**
     * Uses the same URL builder as the autocomplete call, with a details path such as
     * "details/json"; the place id goes in the one-word query name placeid, and a null language is
     * left out.
     */
    @GET
    Single<GooglePlaceDetailsResponse> googlePlaceDetailsQuery(
            @Url String url,
            @Query("placeid") String placeId,
            @Query("key") String apiKey,
            @Query("language") String language
    );

    /**
     * Matches googlePlaceSearchQuery plus a types query filter; a null types is left out, which
     * makes the request the same as the plain search.
     */
    @GET
    Single<GooglePlaceAutocompleteResponse> googlePlaceSearchQueryForOnlyGeoCodes(
            @Url String url,
            @Query("input") String query,
            @Query("types") String types,
            @Query("key") String apiKey,
            @Query("language") String language
    );

    @POST
    Single<ListResponse<SimpleData>> postToUrl(
            @Url() String url,
            @Body Map<String, Object> parameters
    );

    /**
     * The member id fills the first path segment and the community id fills organization_id, so
     * the argument order follows the path.
     */
    @GET("users/{member_id}/communities/{organization_id}")
    Single<UserBelongsToCommunityResponse> checkIfUserBelongsToAnOrg(
            @Path("member_id") String memberId,
            @Path("organization_id") String communityId
    );

    @GET("organizations/{organization_id}/summary")
    Single<ListResponse<Organization>> getOrganisationSummary(
            @Path("organization_id") String organizationId
    );

    /**
     * Takes no arguments, so each call requests the same list.
     */
    @GET("first-prayers")
    Single<ListResponse<PrayerSuggestion>> getPrayerSuggestions();

    /**
     * The post id is sent twice, in the path and as the post_id form field, through two separate
     * arguments that nothing here keeps equal. reacted is a primitive boolean sent as "true" or
     * "false", and null String fields are skipped.
     */
    @FormUrlEncoded
    @POST("posts/{post_id}/reactions")
    Single<ListResponse<SimpleData>> addReaction(
            @Path("post_id") String postId,
            @Field("type") String reaction,
            @Field("reacted") boolean isReaction,
            @Field("user_id") String userId,
            @Field("post_id") String reactionPostId,
            @Field("post_author_id") String postAuthorId,
            @Field("profile_image") String userImageUrl
    );

    @FormUrlEncoded
    @POST("posts/{post_id}/comments/{comment_id}/reactions")
    Single<ListResponse<SimpleData>> addCommentReaction(
            @Path("post_id") String postId,
            @Path("comment_id") String commentId,
            @Field("type") String type
    );

    /**
     * updateService sends the same three fields with PUT to a path that also names service_id, so
     * create and edit share one field layout.
     */
    @FormUrlEncoded
    @POST("organizations/{organization_id}/services")
    Single<ServiceResponse> addService(
            @Path("organization_id") String organizationId,
            @Field("name") String name,
            @Field("day") String day,
            @Field("time") String time
    );

    /**
     * Reuses the PostRequest body of postToFeedWithTextOnly, and the Unit result means the caller
     * only learns whether the edit succeeded.
     */
    @PUT("posts/{post_id}")
    Single<Unit> editPost(
            @Path("post_id") String postId,
            @Body PostRequest requestBody
    );

    /**
     * The name, day and time fields match addService; a null one is left out of the form body.
     */
    @FormUrlEncoded
    @PUT("organizations/{organization_id}/services/{service_id}")
    Single<ServiceResponse> updateService(
            @Path("organization_id") String organizationId,
            @Path("service_id") String serviceId,
            @Field("name") String name,
            @Field("day") String day,
            @Field("time") String time
    );

    /**
     * The reason is the single form field; the reported user is named only by the path.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/report")
    Single<ListResponse<SimpleData>> reportMember(
            @Path("user_id") String userId,
            @Field("reason") String reason
    );

    /**
     * Flagging a post or a post comment uses PUT with no body, while flagDailyComment uses POST
     * for a daily-item comment.
     */
    @PUT("posts/{post_id}/flags")
    Single<ListResponse<SimpleData>> addFlag(
            @Path("post_id") String postId
    );

    @PUT("posts/{post_id}/comments/{comment_id}/flags")
    Single<ListResponse<SimpleData>> flagComment(
            @Path("post_id") String postId,
            @Path("comment_id") String commentId
    );

    /**
     * Daily-item comments are flagged with POST, unlike post comments, which use PUT.
     */
    @POST("daily-items/{daily_item_id}/comments/{comment_id}/flags")
    Single<ListResponse<SimpleData>> flagDailyComment(
            @Path("daily_item_id") String dailyItemId,
            @Path("comment_id") String commentId
    );

    /**
     * This method and deleteDailiesComments delete a comment on a post or on a daily item, and
     * they map their replies to different response types.
     */
    @DELETE("posts/{post_id}/comments/{comment_id}")
    Single<ListResponse<SimpleData>> deleteComment(
            @Path("post_id") String postId,
            @Path("comment_id") String commentId
    );

    @DELETE("daily-items/{daily_item_id}/comments/{comment_id}")
    Single<ReactionResponse> deleteDailiesComments(
            @Path("daily_item_id") String dailiesId,
            @Path("comment_id") String commentId
    );

    /**
     * updateDailiesComments sends the same PostCommentRequest body, so post and daily-item
     * comments are edited the same way.
     */
    @PUT("posts/{post_id}/comments/{comment_id}")
    Single<ListResponse<Comment>> updateComment(
            @Path("post_id") String postId,
            @Path("comment_id") String commentId,
            @Body PostCommentRequest postCommentRequest
    );

    @PUT("daily-items/{daily_item_id}/comments/{comment_id}")
    Single<ListResponse<Comment>> updateDailiesComments(
            @Path("daily_item_id") String dailiesId,
            @Path("comment_id") String commentId,
            @Body PostCommentRequest postCommentRequest
    );

    @DELETE("posts/{post_id}")
    Single<ListResponse<SimpleData>> deletePost(
            @Path("post_id") String postId
    );

    /**
     * Takes no user id, so the user comes from the request context outside this interface.
     */
    @GET("subscription/url")
    Single<ListResponse<SimpleData>> getSubscriptionManagementUrl();

    /**
     * One page of the user's gifts, newest first; oldest is the created_at of the last gift of
     * the page before, empty for the first page.
     */
    @GET("users/{user_id}/payments")
    Single<PaymentHistoryResponse> getPaymentListByUser(
            @Path("user_id") String userId,
            @Query("limit") String limit,
            @Query(value = "oldest", encoded = true) String oldest
    );

    /**
     * Lists the user's stored cards; updateDefaultCard and deleteCard then refer to one of them by
     * its card id.
     */
    @GET("users/{user_id}/cards")
    Single<CardResponse> getPaymentsMethods(
            @Path("user_id") String userId
    );

    @PUT("users/{user_id}/cards/{card_id}/default")
    Single<ListResponse<SimpleData>> updateDefaultCard(
            @Path("user_id") String userId,
            @Path("card_id") String cardId
    );

    /**
     * The whole response is returned so a refusal (a 4xx with an error body naming its code) can
     * be read by the caller.
     */
    @DELETE("users/{user_id}/cards/{card_id}")
    Single<retrofit2.Response<ListResponse<SimpleData>>> deleteCard(
            @Path("user_id") String userId,
            @Path("card_id") String cardId
    );

    /**
     * Same GET as getCommunityDetail, but with none of its four boolean query flags.
     */
    @GET("organizations/{organization_id}")
    Single<CommunityProfileResponse> fetchCommunityDetail(
            @Path("organization_id") String organizationId
    );

    /**
     * This and the next four methods send PUT to the same organization path, each with only its
     * own form fields; updateOrganizationAddress maps its reply to CommunityProfileResponse
     * instead of CommunityDescriptionResponse.
     */
    @FormUrlEncoded
    @PUT("organizations/{organization_id}")
    Single<CommunityDescriptionResponse> updateCommunityNameDetail(
            @Path("organization_id") String organizationId,
            @Field("name") String organizationName
    );

    @FormUrlEncoded
    @PUT("organizations/{organization_id}")
    Single<CommunityDescriptionResponse> updateCommunityImage1(
            @Path("organization_id") String organizationId,
            @Field("main_image") String mainImageLink
    );

    @FormUrlEncoded
    @PUT("organizations/{organization_id}")
    Single<CommunityDescriptionResponse> updateCommunityDetail(
            @Path("organization_id") String organizationId,
            @Field("description") String description
    );

    @FormUrlEncoded
    @PUT("organizations/{organization_id}")
    Single<CommunityDescriptionResponse> updateCommunityPhoneNumber(
            @Path("organization_id") String organizationId,
            @Field("phone") String phone
    );

    /**
     * Sends the four address fields together; a null one is left out of the form body.
     */
    @FormUrlEncoded
    @PUT("organizations/{organization_id}")
    Single<CommunityProfileResponse> updateOrganizationAddress(
            @Path("organization_id") String organizationId,
            @Field("street_address") String streetAddress,
            @Field("city") String city,
            @Field("state") String state,
            @Field("zipcode") String zipCode
    );

    @DELETE("organizations/{organization_id}/services/{service_id}")
    Single<ListResponse<SimpleData>> deleteService(
            @Path("organization_id") String organizationId,
            @Path("service_id") String serviceId
    );

    /**
     * Takes the same PostCommentRequest body as createDailiesComments and the comment-update
     * methods.
     */
    @POST("posts/{post_id}/comments")
    Single<ListResponse<Comment>> postComment(
            @Path("post_id") String postId,
            @Body PostCommentRequest commentRequestBody
    );

    /**
     * Unwraps into Response<DailyFullScreen>, a single item, where most calls here use
     * ListResponse.
     */
    @GET("daily-items/{daily_item_id}")
    Single<Response<DailyFullScreen>> getDailyFromDailyId(
            @Path("daily_item_id") String dailyId
    );

    /**
     * As with getReactionsByPostId, oldest is sent without encoding, and a null one is left out.
     */
    @GET("daily-items/{daily_item_id}/reactions")
    Single<ReactionResponse> getDailiesReactions(
            @Path("daily_item_id") String dailiesId,
            @Query(value = "oldest", encoded = true) String oldest
    );

    /**
     * oldest is a primitive long here, so it is always sent; the first page has to be asked for
     * with a value such as 0 rather than by leaving it out.
     */
    @GET("daily-items/{daily_item_id}/comments")
    Single<ListResponse<Comment>> getDailiesComments(
            @Path("daily_item_id") String dailiesId,
            @Query("oldest") long oldest
    );

    /**
     * Reactions on a daily item and on its comments share the CreateReactionRequestBody type.
     */
    @POST("daily-items/{daily_item_id}/reactions")
    Single<ListResponse<Post>> createDailiesReaction(
            @Path("daily_item_id") String dailiesId,
            @Body CreateReactionRequestBody reactionRequestBody
    );

    @POST("daily-items/{daily_item_id}/comments")
    Single<ListResponse<Comment>> createDailiesComments(
            @Path("daily_item_id") String dailiesId,
            @Body PostCommentRequest commentRequestBody
    );

    @POST("daily-items/{daily_item_id}/comments/{comment_id}/reactions")
    Single<ListResponse<Comment>> createDailiesCommentsReaction(
            @Path("daily_item_id") String dailiesId,
            @Path("comment_id") String commentId,
            @Body CreateReactionRequestBody reactionRequestBody
    );

    @GET("users/{user_id}/campaigns")
    Single<NotificationSettingsResponse> getNotificationSettings(
            @Path("user_id") String userId
    );

    /**
     * status is a primitive boolean, always sent as "true" or "false".
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/campaigns/{campaign_id}")
    Single<ListResponse<SimpleData>> notificationToggle(
            @Path("user_id") String userId,
            @Path("campaign_id") String campaignId,
            @Field("status") boolean status
    );

    /**
     * This call and getLatestCommentsByPostID hit the same URL: oldest pages back to older
     * comments, newest asks for ones after a given point, and a null cursor is left out.
     */
    @GET("posts/{post_id}/comments")
    Single<ListResponse<Comment>> getCommentsByPostID(
            @Path("post_id") String postId,
            @Query("oldest") String oldestCommentId
    );

    @GET("posts/{post_id}/comments")
    Single<ListResponse<Comment>> getLatestCommentsByPostID(
            @Path("post_id") String postId,
            @Query("newest") String newestPost
    );

    /**
     * The topicId argument fills organization_id, so it hits the same members URL as
     * getCommunityMembers, filtered by type and capped by limit.
     */
    @GET("organizations/{organization_id}/members")
    Single<ListResponse<Member>> getMembers(
            @Path("organization_id") String topicId,
            @Query("type") String searchType,
            @Query("limit") int limit
    );

    /**
     * limit and offset are primitive ints and are both always sent.
     */
    @GET("users/{user_id}/organizations")
    Single<ChangeCommunityResponse> getCommunitiesListByUser(
            @Path("user_id") String userId,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * The email goes into a path segment, which Retrofit percent-encodes, including any '/'.
     */
    @GET("emails/{email_id}/unique")
    Single<ListResponse<SimpleData>> verifyEmail(
            @Path("email_id") String email
    );

    /**
     * The reply is read as ListResponse<Unit>, so only the outcome of sending the phone and
     * country code matters to the caller.
     */
    @FormUrlEncoded
    @POST("verify")
    Single<ListResponse<Unit>> verifyNumber(
            @Field("country_code") String countryCode,
            @Field("phone") String phoneNumber
    );

    /**
     * Like the comment pair, the oldest and newest cursors page backward and forward over the same
     * feed URL.
     */
    @GET("users/feeds/home_feed_legacy")
    Single<ListResponse<FeedItem>> fetchHomeFeeds(
            @Query("oldest") String oldest
    );

    @GET("users/feeds/home_feed_legacy")
    Single<ListResponse<FeedItem>> fetchLatestHomeFeeds(
            @Query("newest") String newest
    );

    /**
     * The four booleans are primitives and are always sent, as "true" or "false".
     */
    @GET("organizations/{organization_id}")
    Single<CommunityProfileResponse> getCommunityDetail(
            @Path("organization_id") String organizationId,
            @Query("leaders") boolean isLeaders,
            @Query("services") boolean isService,
            @Query("member_count") boolean isMemberCount,
            @Query("leader_feed") boolean isLeaderFeed
    );

    @GET("posts/{post_id}")
    Single<ListResponse<Post>> fetchPostDetails(
            @Path("post_id") String postId
    );

    /**
     * answered, limit and oldest are primitives, so all three are always sent; the community
     * variant below sends the same three.
     */
    @GET("users/{user_id}/posts")
    Single<ListResponse<Post>> getAllAnsweredPrayerForUser(
            @Path("user_id") String userId,
            @Query("answered") boolean answered,
            @Query("limit") int limit,
            @Query("oldest") long oldest
    );

    @GET("topics/{organization_id}/posts")
    Single<ListResponse<Post>> getAllAnsweredPrayerForCommunity(
            @Path("organization_id") String organizationId,
            @Query("answered") boolean answered,
            @Query("limit") int limit,
            @Query("oldest") long oldest
    );

    /**
     * newest is a primitive long and is always sent.
     */
    @GET("posts/{post_id}/praise_reports_legacy")
    Single<ListResponse<Post>> getPraiseReport(
            @Path("post_id") String postId,
            @Query("limit") int limit,
            @Query("newest") long newest
    );

    /**
     * The filter text, limit and offset page through recipient search, and a null filter text is
     * left out.
     */
    @GET("users/{user_id}/recipients")
    Single<ListResponse<Community>> searchPostRecipients(
            @Path("user_id") String userId,
            @Query("query") String filterText,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * The same permissions path is written here with a body and read by getPostAsLeaderOld and
     * getPostAsLeaders, which differ only in response type.
     */
    @PUT("permissions/post-as-leader/{user_id}")
    Single<ListResponse<SimpleData>> setPostAsLeaders(
            @Path("user_id") String userId,
            @Body PostAsPermissionRequest request
    );

    @GET("permissions/post-as-leader/{user_id}")
    Single<MembersResponse> getPostAsLeaderOld(
            @Path("user_id") String userId,
            @Query("role") String scope
    );

    @GET("permissions/post-as-leader/{user_id}")
    Single<ListResponse<Member>> getPostAsLeaders(
            @Path("user_id") String userId,
            @Query("role") String scope
    );

    /**
     * UserPermissions is both the item read here and the body sent by updateUserPermissions, so a
     * fetched value can be changed and sent back.
     */
    @GET("permissions/{user_id}")
    Single<ListResponse<UserPermissions>> getUserPermissions(
            @Path("user_id") String userId
    );

    @PUT("permissions/{user_id}")
    Single<ListResponse<SimpleData>> updateUserPermissions(
            @Path("user_id") String userId,
            @Body UserPermissions request
    );

    /**
     * The title change is sent as a converter-serialized body to the roles path of the user.
     */
    @PUT("roles/{user_id}")
    Single<ListResponse<SimpleData>> setUserTitle(
            @Path("user_id") String userId,
            @Body UpdateUserTitleRequest request
    );

    /**
     * The user's prayer journal, newest first; oldest is the id of the last entry already shown
     * (null for the first page).
     */
    @GET("users/{user_id}/journals")
    Single<JournalResponse> getJournals(
            @Path("user_id") String userId,
            @Query("oldest") String oldest
    );

    /**
     * New and edited journal entries both send only a body form field; an edit also names the
     * entry in the path.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/journals")
    Single<ListResponse<SimpleData>> postJournal(
            @Path("user_id") String userId,
            @Field("body") String body
    );

    @FormUrlEncoded
    @PUT("users/{user_id}/journals/{journal_id}")
    Single<ListResponse<SimpleData>> updateJournal(
            @Path("user_id") String userId,
            @Path("journal_id") String journalId,
            @Field("body") String body
    );

    /**
     * The delete path names only the journal id, with no user segment, unlike the create and
     * update paths.
     */
    @DELETE("journals/{journal_id}")
    Single<ListResponse<SimpleData>> deleteJournal(
            @Path("journal_id") String journalId
    );

    /**
     * The user's daily-reading streak (the last days read), one entry.
     */
    @GET("users/{user_id}/daily-streaks")
    Single<ListResponse<UserStreak>> getUserStreaksForDaily(
            @Path("user_id") String userId
    );

    /**
     * Takes no arguments and reads the leaderboards shared by all users rather than one user's
     * streak.
     */
    @GET("daily-streaks/leaderboards")
    Single<ListResponse<Leaderboard>> getLeaderboardsForDailies();
}
