package com.nordetro.module.home.postlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nordetro.module.home.shared.post.PostPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a paged list of posts: the posts shown, the paging cursor and whether more pages may
 * follow.
 */
public class PostListViewModel extends ViewModel {

    /**
     * Starts as an empty list, so getValue is not null unless something sets null.
     */
    public MutableLiveData<List<PostPresenter>> posts = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<Integer> loadingVisibility = new MutableLiveData<>();

    /** Cursor of the next page: the last item the server reported, 0 for the first page. */
    public long lastItem;
    /**
     * fetchPostList does nothing while this is false. resetFetchState sets it back to true.
     */
    public boolean hasMorePosts = true;
}
