package com.nordetro.utils;

import android.content.Context;

/**
 * Location helper provided to the community search screens through UtilsModule.
 */
public class LocationHelper {

    private final Context context;

    /**
     * Only keeps the given context.
     */
    public LocationHelper(Context context) {
        this.context = context;
    }
}
