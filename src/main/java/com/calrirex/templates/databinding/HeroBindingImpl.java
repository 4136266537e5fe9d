/*
 * Binds a Hero model and three helper objects to a hero layout made of a container, a recycler
 * view and an included background layout. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits, reads
 * only the model fields the changed bits need and updates only the views that depend on them. The
 * included background binding is a child: it is invalidated and lifecycle-linked together with
 * this binding, and its own bindings run at the end of each pass.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.templates.Hero;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateItemStateProvider;

public class HeroBindingImpl extends HeroBinding {

    /**
     * Holds one entry: slot 0, the root, contains the layout R.layout.background tagged
     * "background", whose binding is stored at slot 2 of the three-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"background"},
                new int[] {2},
                new int[] {R.layout.background});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 background child changed, 0x2 model, 0x4 stringProcessor, 0x8 eventHandler, 0x10
     * templateItemStateProvider, 0x20 full invalidate. It is guarded by synchronized(this) because
     * setters and the binding pass can run on different threads.
     */
    private long mDirtyFlags = -1L;

    public HeroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-slot array, using sIncludes to place
        // the background child binding in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is one observed local field, the background binding, which onFieldChange
        // receives as id 0. Slots map as 2 to background, 0 to container and 1 to recycler view.
        super(bindingComponent, root, 1
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.configurableui.recyclerview.UntouchableRecyclerView) bindings[1]
            );
        // Registers the background binding as a child, so its property changes reach
        // onFieldChange.
        setContainedBinding(this.heroBackground);
        this.heroContainer.setTag(null);
        this.heroRecyclerview.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass runs every branch, not only those for variables that have
        // already been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x20 is enough, because every mask tested in executeBindings includes
            // 0x20.
            mDirtyFlags = 0x20L;
        }
        heroBackground.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending inside the child counts too, so callers waiting on this binding also wait
        // for the background.
        if (heroBackground.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((Hero) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((StringProcessor) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((ActionHandler) variable);
        }
        else if (BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((TemplateItemStateProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Hero Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only flags the change. The views are updated later, in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        heroBackground.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the background child registered in the constructor.
                return onChangeHeroBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeroBackground(com.calrirex.templates.databinding.BackgroundBinding HeroBackground, int fieldId) {
        // Only a change of all fields marks bit 0x1. No mask in executeBindings contains 0x1, so
        // this makes pending work visible without rebinding this layout's own views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a setter called during this pass flags a new
        // bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContentDescription = null;
        com.calrirex.network.features.templates.Hero.Styles modelStyles = null;
        java.util.List modelBottomTemplates = null;
        float stylesAspectRatio = 0f;
        com.calrirex.network.features.templates.Background modelBackground = null;
        com.calrirex.network.features.templates.Hero model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        boolean modelNotNull = false;

        // 0x3e covers all four variables plus full invalidate, which is everything except the
        // background bit.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x22 is a model change or a full invalidate. Example: after setModel only, flags are
            // 0x2 and 0x2 & 0x22 is nonzero, but after setStringProcessor only, flags are 0x4 and
            // this block is skipped.
            if ((dirtyFlags & 0x22L) != 0) {
                // the container is shown only when a model is set
                modelNotNull = model != null;
                if((dirtyFlags & 0x22L) != 0) {
                    if(modelNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if (model != null) {
                    // read model.contentDescription
                    modelContentDescription = model.getContentDescription();
                    // read model.background
                    modelBackground = model.getBackground();
                    // read model.styles
                    modelStyles = model.getStyles();
                }

                // If the model or its styles are null, the ratio stays 0f and is passed as-is to
                // the size helpers below.
                if (modelStyles != null) {
                    // read model.styles.aspectRatio
                    stylesAspectRatio = modelStyles.getAspectRatio();
                }
            }
            // Read on any change in 0x3e, because the recycler call at the end depends on all four
            // variables and needs the current templates even when the model itself did not change.
            if (model != null) {
                // read model.getBottomTemplates()
                modelBottomTemplates = model.getBottomTemplates();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                com.calrirex.configurableui.ViewSizeAdjusterKt.setLayoutConstraintDimensionRatio(heroBackground.getRoot(), stylesAspectRatio);
                heroBackground.setModel(modelBackground);
                // A null model hides the container with GONE, so it takes no space in the layout.
                this.heroContainer.setVisibility(((modelNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
                com.calrirex.configurableui.ViewSizeAdjusterKt.setSizeConstraints(heroContainer, null, null, null, null, stylesAspectRatio, null, null);
            if (getBuildSdkInt() >= 4) {
                    // Only runs when the build SDK is 4 or higher.
                    this.heroContainer.setContentDescription(modelContentDescription);
            }
        }
        // 0x2a is a model change, an eventHandler change or a full invalidate: the two inputs of
        // the click listener.
        if ((dirtyFlags & 0x2aL) != 0) {
                com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(heroContainer, eventHandler, model);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            com.calrirex.templates.hero.HeroBindingAdaptersKt.setTemplates(this.heroRecyclerview, modelBottomTemplates, eventHandler, stringProcessor, templateItemStateProvider);
        }
        // Runs after setModel on the child above, so the background pass sees the new model in
        // this same frame.
        executeBindingsOn(heroBackground);
    }

}
