package com.nordetro.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.calrirex.network.model.response.ReactionDataResponse;
import com.calrirex.network.model.response.post.Post;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Posts a prayer with a photo or video: the file and the post fields go up in one multipart
 * request. The recipients (communities or groups) and mentions are sent as indexed parts.
 */
public class CreatePostWithMediaUploadService extends UploadService {

    private static final String EXTRA_FILE = "extra_file";
    private static final String EXTRA_BODY = "extra_body";
    private static final String EXTRA_MEDIA_TYPE = "extra_media_type";
    private static final String EXTRA_POST_AS_LEADER_ID = "extra_post_as_leader_id";
    private static final String EXTRA_RECIPIENT_IDS = "extra_recipient_ids";
    private static final String EXTRA_MENTION_IDS = "extra_mention_ids";
    private static final String EXTRA_AS_ORGANIZATION = "extra_as_organization";
    private static final String EXTRA_SHAREABLE = "extra_shareable";
    private static final String EXTRA_ANONYMOUS = "extra_anonymous";
    private static final String EXTRA_PARENT_ID = "extra_parent_id";
    private static final String EXTRA_ANSWERED = "extra_answered";

    /**
     * Keys must match the ones read back in upload. A null id list is allowed and sends no parts.
     * The booleans have defaults when read back: shareable is true, the rest false.
     */
    public static Intent createIntent(Context context, File mediaFile, String body, String mediaType,
                                      String postAsLeaderId, ArrayList<String> communityOrGroupIds,
                                      ArrayList<String> mentionIds, boolean postAsOrganization,
                                      boolean isShareable, boolean isAnonymous, String parentId,
                                      boolean isAnswered) {
        return new Intent(context, CreatePostWithMediaUploadService.class)
                .putExtra(EXTRA_FILE, mediaFile)
                .putExtra(EXTRA_BODY, body)
                .putExtra(EXTRA_MEDIA_TYPE, mediaType)
                .putExtra(EXTRA_POST_AS_LEADER_ID, postAsLeaderId)
                .putStringArrayListExtra(EXTRA_RECIPIENT_IDS, communityOrGroupIds)
                .putStringArrayListExtra(EXTRA_MENTION_IDS, mentionIds)
                .putExtra(EXTRA_AS_ORGANIZATION, postAsOrganization)
                .putExtra(EXTRA_SHAREABLE, isShareable)
                .putExtra(EXTRA_ANONYMOUS, isAnonymous)
                .putExtra(EXTRA_PARENT_ID, parentId)
                .putExtra(EXTRA_ANSWERED, isAnswered);
    }

    @Override
    protected Single<Post> upload(Intent intent) {
        // A missing file extra leaves file null, so file.getName() throws. Because upload runs
        // inside Single.defer, that throw ends as the failure broadcast, not a crash.
        File file = (File) intent.getSerializableExtra(EXTRA_FILE);
        String mediaType = intent.getStringExtra(EXTRA_MEDIA_TYPE);

        // Sent as "topics[0]", "topics[1]" and so on; mentions use the same scheme.
        Map<String, RequestBody> recipients = indexedParts("topics", intent.getStringArrayListExtra(EXTRA_RECIPIENT_IDS));
        Map<String, RequestBody> mentions = indexedParts("mentions", intent.getStringArrayListExtra(EXTRA_MENTION_IDS));
        MultipartBody.Part mediaPart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("*/*"), file));

        String parentId = intent.getStringExtra(EXTRA_PARENT_ID);
        String postAsLeaderId = intent.getStringExtra(EXTRA_POST_AS_LEADER_ID);
        // Arguments are positional, so their order must follow postToFeedWithMedia. Empty parent
        // and leader ids are passed as null, not as an empty text part.
        return restService.postToFeedWithMedia(
                text(intent.getStringExtra(EXTRA_BODY)),
                text("prayer"),
                text("public"),
                recipients,
                text(mediaType),
                mediaPart,
                text("prayer"),
                intent.getBooleanExtra(EXTRA_AS_ORGANIZATION, false),
                intent.getBooleanExtra(EXTRA_SHAREABLE, true),
                intent.getBooleanExtra(EXTRA_ANONYMOUS, false),
                TextUtils.isEmpty(parentId) ? null : text(parentId),
                intent.getBooleanExtra(EXTRA_ANSWERED, false),
                TextUtils.isEmpty(postAsLeaderId) ? null : text(postAsLeaderId),
                mentions)
                .map(this::postOf);
    }

    /**
     * Accepted only when the first data entry has object "Success" (any case) and a resource.
     * Otherwise the exception fails the Single, and the failure broadcast follows.
     */
    private Post postOf(ReactionDataResponse response) {
        List<ReactionDataResponse.Data> data = response.getData();
        if (data == null || data.isEmpty() || !"Success".equalsIgnoreCase(data.get(0).getObject())
                || data.get(0).getResource() == null) {
            throw new IllegalStateException("Failed to upload media!");
        }
        return data.get(0).getResource();
    }

    /**
     * The index is the position in the list, so null entries leave gaps: ["a", null, "b"] gives
     * name[0] and name[2]. A null list gives an empty map.
     */
    private static Map<String, RequestBody> indexedParts(String name, List<String> values) {
        Map<String, RequestBody> parts = new HashMap<>();
        if (values == null) {
            return parts;
        }
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) != null) {
                parts.put(name + "[" + i + "]", text(values.get(i)));
            }
        }
        return parts;
    }

    /**
     * A null value becomes an empty text part, never a null body.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
