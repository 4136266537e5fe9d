package com.nordetro.module.home.postlist;

import android.app.Activity;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.common.ListResponse;
import com.calrirex.network.model.response.post.Post;
import com.nordetro.base.BaseApplication;
import com.nordetro.module.home.shared.post.PostPresenter;
import com.nordetro.module.home.shared.post.PostViewModel;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged post lists: subclasses fetch a page; this turns pages into PostPresenters,
 * appends them to the list shown, and keeps the list in step with edits and deletions.
 */
public abstract class PostListPresenter implements PostPresenter.OnPostDeletedListener {

    protected final Activity activity;
    protected final User user;
    protected final PostListViewModel viewModel;
    protected final Repository repository;
    protected final RepositoryErrorHandler errorHandler;

    public PostListPresenter(Activity activity, User user, PostListViewModel viewModel) {
        this.activity = activity;
        this.user = user;
        this.viewModel = viewModel;
        this.repository = BaseApplication.getRepository();
        this.errorHandler = new RepositoryErrorHandler(activity);
    }

    /**
     * Fetches the next page, if viewModel.hasMorePosts.
     */
    public abstract void fetchPostList();

    /**
     * Moves the cursor past this page; an empty page ends the list.
     */
    protected List<PostPresenter> mapGetPostsResponseToPostPresenters(ListResponse<Post> response, boolean isPostStory) {
        List<Post> posts = response.getData() == null ? new ArrayList<>() : response.getData();
        viewModel.hasMorePosts = !posts.isEmpty() && response.getLastItem() != 0 && response.getLastItem() != viewModel.lastItem;
        viewModel.lastItem = response.getLastItem();
        List<PostPresenter> presenters = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            presenters.add(createPostPresenter(posts.get(i), i, isPostStory));
        }
        return presenters;
    }

    protected PostPresenter createPostPresenter(Post post, int storyPosition, boolean isPostStory) {
        PostViewModel postViewModel = new PostViewModel(activity, post, storyPosition, isPostStory, user);
        PostPresenter presenter = new PostPresenter(repository, activity, user, postViewModel);
        presenter.setOnPostDeletedListener(this);
        return presenter;
    }

    /**
     * Appends a page to the posts shown; may be called off the main thread, but appends on it, so
     * each page is added to the list that the page before it left.
     */
    protected void updateExistingPosts(List<PostPresenter> newPosts) {
        activity.runOnUiThread(() -> {
            List<PostPresenter> all = new ArrayList<>();
            List<PostPresenter> current = viewModel.posts.getValue();
            if (current != null) {
                all.addAll(current);
            }
            all.addAll(newPosts);
            viewModel.posts.setValue(all);
        });
    }

    public void resetFetchState() {
        viewModel.lastItem = 0;
        viewModel.hasMorePosts = true;
        viewModel.posts.setValue(new ArrayList<>());
    }

    /**
     * Replaces the shown post that has the edited post's id.
     */
    public void updateEditedPost(Post post) {
        List<PostPresenter> current = viewModel.posts.getValue();
        if (current == null) {
            return;
        }
        List<PostPresenter> updated = new ArrayList<>(current);
        for (int i = 0; i < updated.size(); i++) {
            PostPresenter existing = updated.get(i);
            if (existing.postViewModel.post.getId().equals(post.getId())) {
                updated.set(i, createPostPresenter(post, existing.postViewModel.storyPosition, existing.postViewModel.isPostStory));
            }
        }
        viewModel.posts.setValue(updated);
    }

    @Override
    public void onPostDeleted(PostPresenter presenter) {
        List<PostPresenter> current = viewModel.posts.getValue();
        if (current == null) {
            return;
        }
        List<PostPresenter> updated = new ArrayList<>(current);
        updated.remove(presenter);
        viewModel.posts.setValue(updated);
    }
}
