/*
 * Binds a post resource model to a material card that wraps a constraint layout with four included
 * layouts: an entity image, a title, a subtitle and a button. The title and subtitle are the first
 * and second entries of the model's titles list, so a list with one title leaves the subtitle
 * null. Setters store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, refreshes only the affected groups, then runs each child binding. A
 * null model hides the whole card with GONE.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

public class PrayerCardPostResourceBindingImpl extends PrayerCardPostResourceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the card at 0, the container at 1 and the includes at 2 to 5. The
        // includes are declared on slot 1, the container, not on the root card.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Parallel arrays map the image to slot 2, the title to 3, the subtitle to 4 and the
        // button to 5; both text parts use the title layout.
        sIncludes.setIncludes(1, 
            new String[] {"entity_image", "title", "title", "button"},
            new int[] {2, 3, 4, 5},
            new int[] {com.calrirex.templates.R.layout.entity_image, com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.button});
        sViewsWithIds = null;
    }
    /**
     * The root card, which the base class does not expose; executeBindings sets its visibility,
     * shape and click listener.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    public PrayerCardPostResourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrayerCardPostResourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the subtitle and slot 3 the title, following the include order above.
        super(bindingComponent, root, 4
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[2]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[4]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[3]
            );
        // Slot 0 is the root view itself, so the card is captured here rather than passed to the
        // base constructor.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setContainedBinding(this.postResourceButton);
        this.postResourceContainer.setTag(null);
        setContainedBinding(this.postResourceImage);
        setContainedBinding(this.postResourceSubtitle);
        setContainedBinding(this.postResourceTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the "all" bit, and every group mask in executeBindings includes it, so
                // it forces every child setter, the card shape and the click listener.
                mDirtyFlags = 0x100L;
        }
        postResourceImage.invalidateAll();
        postResourceTitle.invalidateAll();
        postResourceSubtitle.invalidateAll();
        postResourceButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (postResourceImage.hasPendingBindings()) {
            return true;
        }
        if (postResourceTitle.hasPendingBindings()) {
            return true;
        }
        if (postResourceSubtitle.hasPendingBindings()) {
            return true;
        }
        if (postResourceButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The bits here differ from the header binding: eventHandler is 0x40 and
        // templateItemStateProvider is 0x80. Undeclared ids return false and leave all state
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.PostResource) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.PostResource Model) {
        // Same order as every setter: store, set bit 0x10 under the lock, notify, then request a
        // rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x40 also belongs to the 0x150 mask, so a new handler resets the card click
            // listener along with the children's handlers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x80 reaches only the button, through the 0x180 group.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        postResourceImage.setLifecycleOwner(lifecycleOwner);
        postResourceTitle.setLifecycleOwner(lifecycleOwner);
        postResourceSubtitle.setLifecycleOwner(lifecycleOwner);
        postResourceButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order the children were registered: subtitle, button, title, image.
        // Each bit is set only on a change to all of the child's properties.
        switch (localFieldId) {
            case 0 :
                return onChangePostResourceSubtitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangePostResourceButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 2 :
                return onChangePostResourceTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 3 :
                return onChangePostResourceImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostResourceSubtitle(com.calrirex.templates.databinding.TitleBinding PostResourceSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostResourceButton(com.calrirex.templates.databinding.ButtonBinding PostResourceButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostResourceTitle(com.calrirex.templates.databinding.TitleBinding PostResourceTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostResourceImage(com.calrirex.templates.databinding.EntityImageBinding PostResourceImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a setter that runs mid-pass leave bits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.PostResource model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.network.features.templates.Button model2 = null;
        int modelVisibility = 0;
        java.util.List<com.calrirex.network.features.templates.Title> modelTitlesList = null;
        com.calrirex.network.features.templates.Title postResourceSubtitleModelTitle = null;
        int modelTitlesListSize = 0;
        boolean modelTitlesListSizeGreaterThan1 = false;
        boolean modelJavaLangObjectNull = false;
        com.calrirex.network.features.templates.EntityImage postResourceImageModel = null;
        com.calrirex.network.features.templates.Title postResourceSubtitleModel = null;
        com.calrirex.network.features.templates.Title postResourceTitleModel = null;

        // 0x150 is model, eventHandler or all. A change to eventHandler alone enters this block
        // but skips the model reads, because the inner test needs 0x110.
        if ((dirtyFlags & 0x150L) != 0) {


            if ((dirtyFlags & 0x110L) != 0) {

                    // A null model leaves the image, button and titles list null, so every child
                    // model below becomes null.
                    if (model != null) {
                        // read model.entityImage
                        postResourceImageModel = model.getEntityImage();
                        // read model.button
                        model2 = model.getButton();
                        // read model.titles
                        modelTitlesList = model.getTitles();
                    }


                    // read model != null
                    modelJavaLangObjectNull = (model) != (null);
                // These bits record which branch of the visibility expression applies: 0x1000 for
                // a present model, 0x800 for a null one.
                if ((dirtyFlags & 0x110L) != 0) {
                    if (modelJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // The title is the first element of a non-empty list. The size is kept
                    // so that it can decide whether a subtitle exists.
                    if (modelTitlesList != null) {
                        // read model.titles.size()
                        modelTitlesListSize = modelTitlesList.size();
                        // read model.titles.get(0)
                        postResourceTitleModel = (modelTitlesListSize > 0) ? modelTitlesList.get(0) : null;
                    }


                    // read model != null ? View.VISIBLE : View.GONE
                    modelVisibility = ((modelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read model.titles.size() > 1
                    modelTitlesListSizeGreaterThan1 = (modelTitlesListSize) > (1);
                // Bit 0x400 marks that a second title exists and gates the get(1) read below;
                // 0x200 marks that it does not. For a titles list of size 1, 1 > 1 is false, so
                // 0x200 is set, get(1) is never called and the subtitle model stays null.
                if ((dirtyFlags & 0x110L) != 0) {
                    if (modelTitlesListSizeGreaterThan1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // Reading index 1 only behind this bit avoids an IndexOutOfBoundsException for lists with
        // fewer than two entries.
        if ((dirtyFlags & 0x400L) != 0) {

                if (modelTitlesList != null) {
                    // read model.titles.get(1)
                    postResourceSubtitleModelTitle = modelTitlesList.get(1);
                }
        }

        // Chooses the second title only when the size check passed; otherwise the subtitle child
        // gets null.
        if ((dirtyFlags & 0x110L) != 0) {

                // read model.titles.size() > 1 ? model.titles.get(1) : null
                postResourceSubtitleModel = ((modelTitlesListSizeGreaterThan1) ? (postResourceSubtitleModelTitle) : (null));
        }

        // The card visibility and all four child models change together, so a null model hides the
        // card and clears every child.
        if ((dirtyFlags & 0x110L) != 0) {

            this.cardView.setVisibility(modelVisibility);
            this.postResourceButton.setModel(model2);
            this.postResourceImage.setModel(postResourceImageModel);
            this.postResourceSubtitle.setModel(postResourceSubtitleModel);
            this.postResourceTitle.setModel(postResourceTitleModel);
        }
        // The shape argument is a constant, so it is applied only when the all bit is set, as on
        // the first pass.
        if ((dirtyFlags & 0x100L) != 0) {

            com.calrirex.configurations.bindings.CardViewBindingAdaptersKt.setShape(this.cardView, "radius_small");
        }
        // The click listener takes both the handler and the model, so it is set again when either
        // of them changes, or when all is set.
        if ((dirtyFlags & 0x150L) != 0) {

            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.cardView, eventHandler, model);
        }
        // 0x140 is eventHandler or all; the handler goes to all four children.
        if ((dirtyFlags & 0x140L) != 0) {

            this.postResourceButton.setEventHandler(eventHandler);
            this.postResourceImage.setEventHandler(eventHandler);
            this.postResourceSubtitle.setEventHandler(eventHandler);
            this.postResourceTitle.setEventHandler(eventHandler);
        }
        // 0x120 is stringProcessor or all; the image child takes no string processor.
        if ((dirtyFlags & 0x120L) != 0) {

            this.postResourceButton.setStringProcessor(stringProcessor);
            this.postResourceSubtitle.setStringProcessor(stringProcessor);
            this.postResourceTitle.setStringProcessor(stringProcessor);
        }
        // 0x180 is templateItemStateProvider or all; only the button takes it.
        if ((dirtyFlags & 0x180L) != 0) {

            this.postResourceButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Runs each child's pending bindings now, after the setters above, so the children apply
        // the values just pushed within this same pass.
        executeBindingsOn(postResourceImage);
        executeBindingsOn(postResourceTitle);
        executeBindingsOn(postResourceSubtitle);
        executeBindingsOn(postResourceButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postResourceSubtitle
        flag 1 (0x2L): postResourceButton
        flag 2 (0x4L): postResourceTitle
        flag 3 (0x8L): postResourceImage
        flag 4 (0x10L): model
        flag 5 (0x20L): stringProcessor
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): templateItemStateProvider
        flag 8 (0x100L): all
        flag 9 (0x200L): model.titles.size() > 1 ? model.titles.get(1) : null
        flag 10 (0x400L): model.titles.size() > 1 ? model.titles.get(1) : null
        flag 11 (0x800L): model != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
