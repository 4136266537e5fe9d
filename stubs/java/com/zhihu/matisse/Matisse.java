// Stand-in for Zhihu's Matisse image picker (com.zhihu.matisse), which no registry here serves.
// Matisse.from(activity).choose(types)...forResult(code) opens the system's content picker for
// those types (with a camera entry when capture is on); Matisse.obtainResult(data) reads the
// chosen URIs from the result, or the URI of the photo taken.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /** The photo the camera was asked to write for the pick in progress, if any. */
    private static Uri pendingCapture;
    private static Context captureContext;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(java.util.Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }

    static void captureInto(Context context, Uri output) {
        captureContext = context.getApplicationContext();
        pendingCapture = output;
    }

    /** The URIs picked, or the photo taken; empty if the result holds neither. */
    public static List<Uri> obtainResult(Intent data) {
        // Matisse reads the selection list that its own gallery puts in an extra; this stub
        // instead reads the system picker's clip data or data URI.
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        Uri capture = pendingCapture;
        pendingCapture = null;
        if (capture != null) {
            if (uris.isEmpty() || uris.contains(capture)) {
                // The camera wrote the photo: make it visible to other apps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && MediaStore.AUTHORITY.equals(capture.getAuthority())) {
                    ContentValues published = new ContentValues();
                    published.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    captureContext.getContentResolver().update(capture, published, null, null);
                }
                if (!uris.contains(capture)) uris.add(capture);
            } else {
                // A picture was picked instead: the empty place made for the photo goes.
                captureContext.getContentResolver().delete(capture, null, null);
            }
        }
        return uris;
    }
}
