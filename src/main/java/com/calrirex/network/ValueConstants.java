package com.calrirex.network;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public interface ValueConstants {

    /**
     * scope.
     */
    String LEADER = "leader";

    /**
     * Intents, content types and request codes fields
     */
    String EMAIL_INTENT_MAIL_TO = "mailto:contact@company.example";
    /**
     * These request codes must stay distinct from each other and from any other request codes used
     * by the same screen, so that results can be told apart.
     */
    int REQUEST_CODE_ASK_VIDEO_PERMISSIONS = 1003;
    int REQUEST_CODE_SEND_BLANK_INTENT = 1007;

    // Max comment line on comments screen.
    int COMMENT_MAX_LINE = 2;
    /**
     * Only these two ints are valid DialogType values. The check is made at compile time and is
     * not kept at runtime.
     */
    @IntDef({DialogType.DIALOG_DENY, DialogType.DIALOG_NEVER_ASK})
    @Retention(RetentionPolicy.SOURCE)
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;
    }
    // max line for expanded Prayer card for Leadership
    int MAX_LINES_AFTER_EXPANSION = Integer.MAX_VALUE;
    // reduced size for Prayer card for leadership
    int MAX_LINE = 14;
    // Maximum number of comments loaded at the same time.
    int DEFAULT_COMMENTS_PAGINATION_LIMIT = 25;
    // Reactions for prayer card
    String REACTION_HEART = "heart";
    String REACTION_WELCOME = "welcome";
    String GOOGLE_LANGUAGE = "EN";

    // signed request for organization image
    String SIGNED_REQUEST_FOR_ORGANIZATION_IMAGE = "orgProfileImage";

    /**
     * Senders and receivers match broadcasts by these exact action strings, so renaming one stops
     * delivery.
     */
    String ON_MEDIA_UPLOAD_SUCCESS_BROADCAST = "media.upload.success";
    String ON_MEDIA_UPLOAD_FAILURE_BROADCAST = "media.upload.failure";
    String ON_MEDIA_UPLOAD_PROGRESS_BROADCAST = "media.upload.progress";

}
