/*
 * Provides the prayer detail screen's presenter, comments adapter and list layout manager, all
 * built from the activity, comment list and click listener handed to the constructor.
 * DaggerPrayerDetailComponent caches the results of the two @Singleton methods for each component,
 * while it calls getPresenter anew on each injection.
 */
package com.nordetro.module.home.prayerdetail;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrirex.network.model.response.post.Comment;
import com.nordetro.common.ui.activities.BaseActivity;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.module.comments.CommentsAdapter;
import com.nordetro.module.comments.CommentsClickListener;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

import javax.inject.Singleton;

@Module
 public class PrayerDetailModule {

    private final BaseActivity activity;
    private final ArrayList<Comment> comments;
    private final CommentsClickListener commentsClickListener;

    /**
     * Package-private, so only code in this package can create the module; the arguments are
     * stored as given and used only when a provider first asks for an object.
     */
    PrayerDetailModule(BaseActivity activity, ArrayList<Comment> comments,
                       CommentsClickListener commentsClickListener) {
        this.activity = activity;
        this.comments = comments;
        this.commentsClickListener = commentsClickListener;
    }

    @Provides
    PrayerDetailPresenter getPresenter() {
        return new PrayerDetailPresenter(activity, SessionManager.getInstance(activity));
    }

    @Provides
    @Singleton
    CommentsAdapter getCommentsAdapter() {
        return new CommentsAdapter(activity, comments, commentsClickListener);
    }

    @Provides
    @Singleton
    LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
