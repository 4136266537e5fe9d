package com.nordetro.utils;

import android.text.TextUtils;
import android.util.Patterns;

import com.calrirex.network.model.response.post.Post;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * These utils are targeted at analyzing a known feed item and extracting an embedded
 * video.
 */
public class EmbeddedVideoUtils {
    /**
     * Group 1 captures the video ID: everything after the marker up to the first '#', '&' or '?'.
     * The leading and trailing ".*" let matches() succeed on a whole URL.
     */
    private static String YOUTUBE_ID_REGEX =
            ".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*";
    /**
     * Group 3 is the ID after "vimeo.com/" or "vimeo.com/video/"; any "&..." tail is kept out of
     * it.
     */
    private static String VIMEO_ID_REGEX = ".*(vimeo\\.com)\\/(video\\/)?([A-Za-z0-9._%-]*)(\\&\\S+)?";

    /**
     * Finds the first embedded video URL in the body of the feed item.
     */
    public static String getFirstEmbeddedVideoUrl(Post feedItem) {
        return getFirstEmbeddedVideoUrl(feedItem.getBody());
    }

    /**
     * Returns null for a null or empty body, or when no URL in it is a Vimeo or YouTube link.
     */
    public static String getFirstEmbeddedVideoUrl(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }

        // Scan every web URL in the body and return the embed URL of the first Vimeo or YouTube link
        Matcher urlMatcher = Patterns.WEB_URL.matcher(body);
        // Compiled on each call; both patterns are tried on every URL in body order.
        Pattern vimeoPattern = Pattern.compile(VIMEO_ID_REGEX);
        Pattern youtubePattern = Pattern.compile(YOUTUBE_ID_REGEX);

        while (urlMatcher.find()) {
            String url = urlMatcher.group();

            Matcher vimeoMatcher = vimeoPattern.matcher(url);
            // Vimeo is tested before YouTube, so a URL matching both yields a Vimeo embed URL.
            if (vimeoMatcher.matches()) {
                return String.format("https://player.vimeo.com/video/%s?autoplay=0&playsinline=1",
                        vimeoMatcher.group(3));
            }

            Matcher youtubeMatcher = youtubePattern.matcher(url);
            if (youtubeMatcher.matches()) {
                return String.format("https://www.youtube.com/embed/%s?autoplay=0&playsinline=1",
                        youtubeMatcher.group(1));
            }
        }

        return null;
    }
}
