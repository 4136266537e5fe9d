/*
 * A clickable text span that opens the profile screen for the stored user id when tapped. It draws
 * its text in one color, resolved once from a color resource in the constructor.
 */
package com.nordetro.module.home.shared.post;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nordetro.features.profiles.ui.activities.ProfileActivity;

public class UserIdSpan extends ClickableSpan {
    private Context context;
    private String userId;
    private int color;

    public UserIdSpan(Context context, String userId, int color) {
        this.context = context;
        this.userId = userId;
        this.color = ContextCompat.getColor(context, color);
    }

    @Override
    public void onClick(@NonNull View view) {
        context.startActivity(ProfileActivity.createIntent(context, userId));
    }

    /**
     * Only the color is set. Because super is not called, the default link styling such as the
     * underline is not applied.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        textPaint.setColor(color);
    }
}
