/*
 * Decides whether a destination string is an in-app deep link by parsing it as a URI and comparing
 * its scheme with "pray", ignoring case.
 */
package com.nordetro.utils;

import android.net.Uri;
import android.text.TextUtils;

public class PathUtil {

    private static final String DEEP_LINK_SCHEME = "pray";

    public static boolean isDeeplink(String destinationPath) {
        if (TextUtils.isEmpty(destinationPath)) {
            return false;
        }

        // Deep links are recognized by their custom scheme
        Uri destinationUri = Uri.parse(destinationPath);
        String scheme = destinationUri.getScheme();
        return DEEP_LINK_SCHEME.equalsIgnoreCase(scheme);
    }
}
