/*
 * Binds a Video model and three helper objects onto a video tile made of a container, a background
 * view, a play button and two included button rows. Each setter stores its variable, sets its
 * dirty bit and requests a rebind. executeBindings later snapshots and clears the bits, recomputes
 * only the values those bits affect, and pushes them to the views and to the two child row
 * bindings. The bit layout is listed in the flag mapping at the end of the class. Bit 0x40 marks a
 * full invalidation and is part of every mask tested, so invalidateAll makes every block run.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.MarginAdaptersKt;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurableui.ViewSizeAdjusterKt;
import com.calrirex.network.features.templates.Background;
import com.calrirex.network.features.templates.Border;
import com.calrirex.network.features.templates.Button;
import com.calrirex.network.features.templates.ButtonRow;
import com.calrirex.network.features.templates.SidesWithSpace;
import com.calrirex.network.features.templates.Video;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateClickListenerSetterKt;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.background.PrayBackgroundViewKt;
import com.calrirex.templates.buttonrow.ButtonRowModelAdaptersKt;
import com.calrirex.templates.video.VideoExtensionsKt;

import java.util.List;

public class VideoBindingImpl extends VideoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root container; its two includes both inflate button_row and land in
        // binding slots 3 and 4, which the private constructor casts to the top-left and top-right
        // rows.
        sIncludes.setIncludes(0, 
            new String[] {"button_row", "button_row"},
            new int[] {3, 4},
            new int[] {com.calrirex.templates.R.layout.button_row, com.calrirex.templates.R.layout.button_row});
        // No views are looked up by ID alone; every bound view comes from the layout's binding
        // markers or from the includes.
        sViewsWithIds = null;
    }

    public VideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a five-element array: 0 container, 1
        // background, 2 play button, 3 and 4 the included rows, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, the two included row bindings, whose
        // change callbacks arrive in onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.calrirex.templates.background.PrayBackgroundView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.calrirex.templates.databinding.ButtonRowBinding) bindings[3]
            , (com.calrirex.templates.databinding.ButtonRowBinding) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views.
        this.videoBackground.setTag(null);
        this.videoContainer.setTag(null);
        this.videoPlayButton.setTag(null);
        // Registering the rows as contained bindings routes their rebind requests through this
        // binding, so one pass updates the parent and the children together.
        setContainedBinding(this.videoTopLeftButtons);
        setContainedBinding(this.videoTopRightButtons);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Starts with the full-invalidation bit set so the first executeBindings pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit instead of OR-ing it; because 0x40 is inside
                // every mask that executeBindings tests, any other bits no longer change which
                // blocks run.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, since their views depend on the variables this binding
        // passes down to them.
        videoTopLeftButtons.invalidateAll();
        videoTopRightButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked first, under the lock; the child rows are
        // asked only when this binding has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoTopLeftButtons.hasPendingBindings()) {
            return true;
        }
        if (videoTopRightButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the four handled here return false, so the caller can tell the variable
        // does not belong to this layout; a value of the wrong type for a matched id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Video) variable);
        }
        else if (BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers, then request a rebind. The old value is never compared, so setting the
     * same object again still schedules a pass.
     */
    public void setModel(@Nullable com.calrirex.network.features.templates.Video Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x44 and 0x64 masks, so it reaches every model-derived view
            // and also the container click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x48 block, which hands the provider to both rows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x10 reaches only the 0x50 block, which sets the string processor on both rows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x20 reaches the click-listener block (0x64) and the rows' handler block (0x60),
            // but not the 0x44 view updates.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both rows so that their own observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        videoTopLeftButtons.setLifecycleOwner(lifecycleOwner);
        videoTopRightButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the order in which the rows were registered with the superclass: 0 is the
        // top-right row and 1 is the top-left row, matching dirty bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoTopRightButtons((com.calrirex.templates.databinding.ButtonRowBinding) object, fieldId);
            case 1 :
                return onChangeVideoTopLeftButtons((com.calrirex.templates.databinding.ButtonRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoTopRightButtons(com.calrirex.templates.databinding.ButtonRowBinding VideoTopRightButtons, int fieldId) {
        // Only a whole-binding change counts, and any specific field id is ignored; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTopLeftButtons(com.calrirex.templates.databinding.ButtonRowBinding VideoTopLeftButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a setter called during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Video model = mModel;
        TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        StringProcessor stringProcessor = mStringProcessor;
        ActionHandler eventHandler = mEventHandler;
        // The defaults below are what the views receive when the model, its styles or its margins
        // are null: autoplay false, no content description, aspect ratio null, and every margin
        // equal to space_none.
        boolean autoplay = false;
        java.lang.String contentDescription = null;
        Video.Styles styles = null;
        Border border = null;
        List<Button> topRightButtons = null;
        List<Button> topLeftButtons = null;
        Background videoBackgroundModel = null;
        int androidVisibilityVideoPlayButton = 0;
        SidesWithSpace hasMargins = null;
        java.lang.Float aspectRatio = null;
        boolean hasMarginsLeft = false;
        boolean hasMarginsTop = false;
        boolean hasMarginsBottom = false;
        boolean hasMarginsRight = false;
        float aspectRatioValue = 0;
        float marginStart = 0;
        float marginTop = 0;
        float marginBottom = 0;
        float marginEnd = 0;
        ButtonRow topLeftButtonRow = null;
        ButtonRow topRightButtonRow = null;

        // The outer test also lets in an event-handler change, but the inner test reads the model
        // only on a model change or a full invalidation. On a handler-only pass these locals keep
        // their defaults, and they are not pushed to any view.
        if ((dirtyFlags & 0x64L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {

                if (model != null) {
                    // read model.autoplay
                    autoplay = model.getAutoplay();
                    // read model.contentDescription
                    contentDescription = model.getContentDescription();
                    // read model.styles
                    styles = model.getStyles();
                    // read model.border
                    border = model.getBorder();
                    // read model.topRightButtons
                    topRightButtons = model.getTopRightButtons();
                    // read model.topLeftButtons
                    topLeftButtons = model.getTopLeftButtons();
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(autoplay) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read VideoExtensionsKt.getVideoBackground(model)
                videoBackgroundModel = VideoExtensionsKt.getVideoBackground(model);
                // read autoplay ? View.GONE : View.VISIBLE
                androidVisibilityVideoPlayButton = autoplay ? View.GONE : View.VISIBLE;

                // Styles are optional; without them hasMargins and aspectRatio both stay null, so
                // every margin falls back to space_none below.
                if (styles != null) {
                    // read styles.hasMargins
                    hasMargins = styles.getHasMargins();
                    // read styles.aspectRatio
                    aspectRatio = styles.getAspectRatio();
                }

                // Each side is read separately, so a true flag picks space_medium for that side
                // only.
                if (hasMargins != null) {
                    // read styles.hasMargins.left
                    hasMarginsLeft = hasMargins.getLeft();
                    // read styles.hasMargins.top
                    hasMarginsTop = hasMargins.getTop();
                    // read styles.hasMargins.bottom
                    hasMarginsBottom = hasMargins.getBottom();
                    // read styles.hasMargins.right
                    hasMarginsRight = hasMargins.getRight();
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(hasMarginsLeft) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(hasMarginsTop) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(hasMarginsBottom) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if(hasMarginsRight) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(styles?.aspectRatio)
                aspectRatioValue = ViewDataBinding.safeUnbox(aspectRatio);
                // read styles?.hasMargins?.left ? @dimen/space_medium : @dimen/space_none
                marginStart = hasMarginsLeft ? videoContainer.getResources().getDimension(R.dimen.space_medium) : videoContainer.getResources().getDimension(R.dimen.space_none);
                // read styles?.hasMargins?.top ? @dimen/space_medium : @dimen/space_none
                marginTop = hasMarginsTop ? videoContainer.getResources().getDimension(R.dimen.space_medium) : videoContainer.getResources().getDimension(R.dimen.space_none);
                // read styles?.hasMargins?.bottom ? @dimen/space_medium : @dimen/space_none
                marginBottom = hasMarginsBottom ? videoContainer.getResources().getDimension(R.dimen.space_medium) : videoContainer.getResources().getDimension(R.dimen.space_none);
                // read styles?.hasMargins?.right ? @dimen/space_medium : @dimen/space_none
                marginEnd = hasMarginsRight ? videoContainer.getResources().getDimension(R.dimen.space_medium) : videoContainer.getResources().getDimension(R.dimen.space_none);
            }
        }
        // Both row models are rebuilt from the two button lists, with space_tiny spacing and a
        // side label; when the model is null, both lists are passed as null.
        if ((dirtyFlags & 0x44L) != 0) {
                topLeftButtonRow = ButtonRowModelAdaptersKt.toButtonRow(topLeftButtons, R.dimen.space_tiny, "top_left");
                topRightButtonRow = ButtonRowModelAdaptersKt.toButtonRow(topRightButtons, R.dimen.space_tiny, "top_right");
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
                // Example: styles with only hasMargins.left true give the container a start margin
                // of space_medium in pixels and space_none on the other three sides. A null
                // aspectRatio unboxes to 0f for the background, while the container receives the
                // null itself.
                ViewSizeAdjusterKt.setLayoutConstraintDimensionRatio(this.videoBackground, aspectRatioValue);
                // Autoplay is also passed to the background, besides driving the play button,
                // which is GONE when autoplay is true and VISIBLE when it is false.
                PrayBackgroundViewKt.setBackground(this.videoBackground, videoBackgroundModel, border, autoplay, true);
                MarginAdaptersKt.setMarginStart(this.videoContainer, marginStart);
                MarginAdaptersKt.setMarginTop(this.videoContainer, marginTop);
                MarginAdaptersKt.setMarginEnd(this.videoContainer, marginEnd);
                MarginAdaptersKt.setMarginBottom(this.videoContainer, marginBottom);
                ViewSizeAdjusterKt.setSizeConstraints(this.videoContainer, null, null, null, null, aspectRatio, null, null);
                this.videoPlayButton.setVisibility(androidVisibilityVideoPlayButton);
                // Setting the row models here only marks the children dirty; they render when
                // executeBindingsOn runs at the end of this method.
                this.videoTopLeftButtons.setModel(topLeftButtonRow);
                this.videoTopRightButtons.setModel(topRightButtonRow);
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // The content-description setter exists from API level 4 onward, hence the runtime
                // check around it.
                this.videoContainer.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // Receives the live model and handler fields, so a change to either one rebinds
                // the container's click listener.
                TemplateClickListenerSetterKt.setTemplateClickListener(this.videoContainer, eventHandler, model);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                this.videoTopLeftButtons.setEventHandler(eventHandler);
                this.videoTopRightButtons.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                this.videoTopLeftButtons.setStringProcessor(stringProcessor);
                this.videoTopRightButtons.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.videoTopLeftButtons.setTemplateItemStateProvider(templateItemStateProvider);
                this.videoTopRightButtons.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Runs the rows' pending bindings only after all of their variables were set above, so
        // each row renders once with its complete set of inputs.
        executeBindingsOn(videoTopLeftButtons);
        executeBindingsOn(videoTopRightButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoTopRightButtons
        flag 1 (0x2L): videoTopLeftButtons
        flag 2 (0x4L): model
        flag 3 (0x8L): templateItemStateProvider
        flag 4 (0x10L): stringProcessor
        flag 5 (0x20L): eventHandler
        flag 6 (0x40L): null
    flag mapping end*/
}
