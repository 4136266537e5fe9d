/*
 * Binds one post card in a feed: it holds the card's views, three included sub-layout bindings, a
 * click listener and a post view model, and copies view-model values into the views when a rebind
 * runs. Setters and LiveData callbacks only record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and updates just the views that
 * depend on them. The included top-of-card, praise-report label and reaction/reply/share bindings
 * receive the same view model, click listener and lifecycle owner, and are invalidated, checked
 * for pending work and executed together with this binding.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PostItemBindingImpl extends PostItemBinding  {

    /**
     * Describes the layout's 17 binding slots: the include inside the view at slot 1 fills slot
     * 14, the one at slot 2 fills slot 15, and the one at slot 10 fills slot 16. mapBindings
     * therefore returns their bindings at those indices for the constructor to pick up.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are collected by id alone, so every view handed to the superclass
     * comes from one of the 17 tagged slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part_of_card"},
            new int[] {14},
            new int[] {com.nordetro.R.layout.item_top_part_of_card});
        sIncludes.setIncludes(2, 
            new String[] {"view_praise_report_label"},
            new int[] {15},
            new int[] {com.nordetro.R.layout.view_praise_report_label});
        sIncludes.setIncludes(10, 
            new String[] {"view_reaction_reply_share"},
            new int[] {16},
            new int[] {com.nordetro.R.layout.view_reaction_reply_share});
        sViewsWithIds = null;
    }
    /**
     * Views held only here are the root, the embedded video web view from slot 6 and the image
     * from slot 8 whose visibility follows playButtonVisibility. The three included bindings are
     * also held here, and after construction executeBindings is the only code that writes to any
     * of them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.nordetro.databinding.ItemTopPartOfCardBinding mboundView1;
    @Nullable
    private final com.nordetro.databinding.ViewReactionReplyShareBinding mboundView10;
    @Nullable
    private final com.nordetro.databinding.ViewPraiseReportLabelBinding mboundView2;
    @Nullable
    private final com.nordetro.views.FeedEmbedVideoWebView mboundView6;
    @Nullable
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    // 0x1: viewModel.feedItemData, 0x2: clickListener, 0x4: viewModel, 0x8: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Flattens the inflated root into 17 slots through mapBindings and passes them to the private
     * constructor.
     */
    public PostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each view out of its slot by index. The superclass receives 1 as the count of observed
     * fields, which matches the single LiveData that executeBindings registers under id 0.
     */
    private PostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.nordetro.module.home.shared.post.PostBodyView) bindings[3]
            , (com.nordetro.module.home.shared.post.CommentView) bindings[12]
            , (com.nordetro.module.home.shared.post.CommentView) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Space) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.nordetro.module.home.shared.prayeractionview.PrayerActionsView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.bodyText.setTag(null);
        this.commentOne.setTag(null);
        this.commentTwo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each included binding is registered as contained, so the base class treats it as a child
        // of this binding.
        this.mboundView1 = (com.nordetro.databinding.ItemTopPartOfCardBinding) bindings[14];
        setContainedBinding(this.mboundView1);
        this.mboundView10 = (com.nordetro.databinding.ViewReactionReplyShareBinding) bindings[16];
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (com.nordetro.databinding.ViewPraiseReportLabelBinding) bindings[15];
        setContainedBinding(this.mboundView2);
        this.mboundView6 = (com.nordetro.views.FeedEmbedVideoWebView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaContainer.setTag(null);
        this.mediaSpace.setTag(null);
        this.mediaThumbnail.setTag(null);
        this.praiseReportsLabelContainer.setTag(null);
        this.prayerActionsView.setTag(null);
        this.reactionReplyShareView.setTag(null);
        this.updateThisPostButton.setTag(null);
        this.userNameLayout.setTag(null);
        // Links the root view to this binding, so a later binding lookup on that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which is part of every mask executeBindings tests (0xd, 0xc and 0xa), so
     * all of its blocks run. The included bindings are invalidated as well, since each keeps its
     * own dirty state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding has pending
     * work. Only the check of this binding's flags holds the lock; the checks of the included
     * bindings do not.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 7 goes to the click-listener setter and id 42 to the view-model setter, the same ids
     * those setters pass to notifyPropertyChanged. Any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClickListener((com.nordetro.features.analytics.ui.AnalyticsAwareClickListener) variable);
        }
        else if (42 == variableId) {
            setViewModel((com.nordetro.module.home.shared.post.PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and raises bit 0x2. When no other bit is set, executeBindings runs only
     * the 0xa block: it rewires the six click listeners and leaves every view-model value as it
     * was.
     */
    @Override
    public void setClickListener(@Nullable com.nordetro.features.analytics.ui.AnalyticsAwareClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Raises bit 0x4, which falls inside both 0xc and 0xd. A new view model therefore has all its
     * fields re-read, has feedItemData re-registered, and has its current post pushed to the
     * prayer actions view.
     */
    @Override
    public void setViewModel(@Nullable com.nordetro.module.home.shared.post.PostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * The same owner is passed to the included bindings, so their LiveData observation follows
     * this card's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the feedItemData LiveData registered in executeBindings. No other id is
     * observed, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedItemData((androidx.lifecycle.MutableLiveData<com.calrirex.network.model.response.post.Post>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to signal that a rebind is needed. Any other
     * field id leaves the flags unchanged.
     */
    private boolean onChangeViewModelFeedItemData(androidx.lifecycle.MutableLiveData<com.calrirex.network.model.response.post.Post> ViewModelFeedItemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them while holding the lock. A change that arrives while
     * views are being updated therefore sets fresh bits and triggers another pass instead of being
     * lost. The listener and view model are also read once into locals, so this pass uses one
     * consistent pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordetro.features.analytics.ui.AnalyticsAwareClickListener clickListener = mClickListener;
        com.nordetro.module.home.shared.post.PostViewModel viewModel = mViewModel;
        // These defaults remain when viewModel is null. Every visibility stays 0, which is
        // View.VISIBLE, and the post, comments and URLs are pushed to the views as null.
        int viewModelPraiseReportLabelVisibility = 0;
        int viewModelUpdateThisPostVisibility = 0;
        java.lang.String viewModelEmbeddedVideoUrl = null;
        com.calrirex.network.model.response.post.Comment viewModelCommentTwo = null;
        int viewModelEmbeddedVideoWebViewVisibility = 0;
        int viewModelMediaContainerVisibility = 0;
        int viewModelMediaThumbnailVisibility = 0;
        int viewModelPlayButtonVisibility = 0;
        java.lang.String viewModelThumbnailUrl = null;
        com.calrirex.network.model.response.post.Post viewModelPost = null;
        int viewModelCommentTwoVisibility = 0;
        int viewModelCommentOneVisibility = 0;
        com.calrirex.network.model.response.post.Comment viewModelCommentOne = null;
        com.calrirex.network.model.response.post.Post feedItemDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.calrirex.network.model.response.post.Post> viewModelFeedItemData = null;

        // Mask 0xd covers feedItemData, viewModel and invalidate-all. A feedItemData change on its
        // own (0x1) skips the inner 0xc reads and only refreshes the LiveData value.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.praiseReportLabelVisibility
                    viewModelPraiseReportLabelVisibility = viewModel.praiseReportLabelVisibility;
                    // read viewModel.updateThisPostVisibility
                    viewModelUpdateThisPostVisibility = viewModel.updateThisPostVisibility;
                    // read viewModel.embeddedVideoUrl
                    viewModelEmbeddedVideoUrl = viewModel.embeddedVideoUrl;
                    // read viewModel.commentTwo
                    viewModelCommentTwo = viewModel.commentTwo;
                    // read viewModel.embeddedVideoWebViewVisibility
                    viewModelEmbeddedVideoWebViewVisibility = viewModel.embeddedVideoWebViewVisibility;
                    // read viewModel.mediaContainerVisibility
                    viewModelMediaContainerVisibility = viewModel.mediaContainerVisibility;
                    // read viewModel.mediaThumbnailVisibility
                    viewModelMediaThumbnailVisibility = viewModel.mediaThumbnailVisibility;
                    // read viewModel.playButtonVisibility
                    viewModelPlayButtonVisibility = viewModel.playButtonVisibility;
                    // read viewModel.thumbnailUrl
                    viewModelThumbnailUrl = viewModel.thumbnailUrl;
                    // read viewModel.post
                    viewModelPost = viewModel.post;
                    // read viewModel.commentTwoVisibility
                    viewModelCommentTwoVisibility = viewModel.commentTwoVisibility;
                    // read viewModel.commentOneVisibility
                    viewModelCommentOneVisibility = viewModel.commentOneVisibility;
                    // read viewModel.commentOne
                    viewModelCommentOne = viewModel.commentOne;
                }
            }

                // The LiveData is read again and registered under id 0 each time this block runs,
                // so the LiveData of a replaced view model is the one observed. With a null view
                // model, feedItemDataGetValue stays null.
                if (viewModel != null) {
                    // read viewModel.feedItemData
                    viewModelFeedItemData = viewModel.feedItemData;
                }
                updateLiveDataRegistration(0, viewModelFeedItemData);


                if (viewModelFeedItemData != null) {
                    // read viewModel.feedItemData.getValue()
                    feedItemDataGetValue = viewModelFeedItemData.getValue();
                }
        }
        // Runs only for a new view model or invalidate-all. The included bindings receive the view
        // model here and apply it when executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0xcL) != 0) {
            com.nordetro.module.home.shared.post.PostBodyView.setPost(this.bodyText, viewModelPost);
            this.commentOne.setVisibility(viewModelCommentOneVisibility);
            com.nordetro.module.home.shared.post.CommentView.setComment(this.commentOne, viewModelCommentOne);
            this.commentTwo.setVisibility(viewModelCommentTwoVisibility);
            com.nordetro.module.home.shared.post.CommentView.setComment(this.commentTwo, viewModelCommentTwo);
            this.mboundView1.setViewModel(viewModel);
            this.mboundView10.setViewModel(viewModel);
            this.mboundView2.setViewModel(viewModel);
            this.mboundView6.setVisibility(viewModelEmbeddedVideoWebViewVisibility);
            com.nordetro.views.FeedEmbedVideoWebView.loadUrl(this.mboundView6, viewModelEmbeddedVideoUrl);
            this.mboundView8.setVisibility(viewModelPlayButtonVisibility);
            this.mediaContainer.setVisibility(viewModelMediaContainerVisibility);
            // The spacer uses the media container's visibility value, so the two show or hide
            // together.
            this.mediaSpace.setVisibility(viewModelMediaContainerVisibility);
            this.mediaThumbnail.setVisibility(viewModelMediaThumbnailVisibility);
            ImageViewBindingAdaptersKt.setPostImageUrl(this.mediaThumbnail, viewModelThumbnailUrl);
            this.praiseReportsLabelContainer.setVisibility(viewModelPraiseReportLabelVisibility);
            this.updateThisPostButton.setVisibility(viewModelUpdateThisPostVisibility);
        }
        // Mask 0xa covers a new listener or invalidate-all, so a view-model change alone leaves
        // the click wiring alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
            this.mboundView1.setClickListener(clickListener);
            this.mboundView10.setClickListener(clickListener);
            this.mediaThumbnail.setOnClickListener(clickListener);
            this.praiseReportsLabelContainer.setOnClickListener(clickListener);
            this.updateThisPostButton.setOnClickListener(clickListener);
        }
        // Uses the same mask that loaded feedItemDataGetValue. The prayer actions view therefore
        // gets the latest post whenever the LiveData emits, and also on a new view model or
        // invalidate-all.
        if ((dirtyFlags & 0xdL) != 0) {
            com.nordetro.module.home.shared.prayeractionview.PrayerActionsView.setFeedItemData(this.prayerActionsView, feedItemDataGetValue);
        }
        // The included bindings run their own pending work last, after they have received the view
        // model and listener above.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView10);
    }
}
