/*
 * Binds a SelectableRow model to a MaterialCardView row that holds a banner TextView, a
 * ConstraintLayout, one included background binding and eight included title bindings, two per
 * corner. The model, string processor and event handler setters each store their value, set a bit
 * in the shared mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose inputs changed. Each corner gets element 0 of its title list in
 * its first slot and element 1 in its second. Lifecycle owner, invalidation, pending checks and
 * execution are all passed on to the nine child bindings.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;
import com.calrirex.templates.R;

public class SelectableRowBindingImpl extends SelectableRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves 14 slots for mapBindings, matching the casts in the private constructor. Slot 0
        // is the card root, 1 the constraint layout, 2 the banner text, 3 the background include,
        // 4 to 11 the title includes and 12 and 13 the barriers.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The background layout is included under the view at index 0, and its binding lands in
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"background"},
            new int[] {3},
            new int[] {R.layout.background});
        // All eight title layouts are included under the view at index 1 and fill slots 4 to 11,
        // one binding per slot.
        sIncludes.setIncludes(1, 
            new String[] {"title", "title", "title", "title", "title", "title", "title", "title"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.title, R.layout.title, R.layout.title, R.layout.title, R.layout.title, R.layout.title, R.layout.title, R.layout.title});
        // These views are located by resource id rather than by tag. The top-left barrier goes to
        // slot 12 and the bottom-left barrier to slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectable_row_top_left_title_barrier, 12);
        sViewsWithIds.put(R.id.selectable_row_bottom_left_title_barrier, 13);
    }

    public SelectableRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array from view tags, the
        // include table and the id table. The private constructor then hands the typed slots to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SelectableRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, one per included binding, which matches cases
        // 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (com.calrirex.templates.databinding.BackgroundBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[8]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[9]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[10]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[4]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[5]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[6]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[7]
            );
        // Registering each included binding as contained routes a rebind requested by that child
        // through this binding, so parent and children bind in one pass.
        setContainedBinding(this.selectableRowBackground);
        // Clearing the tag removes the marker that mapBindings used to find the banner view, which
        // frees the view's tag once the lookup is done.
        this.selectableRowBanner.setTag(null);
        setContainedBinding(this.selectableRowBottomLeftTitleFirst);
        setContainedBinding(this.selectableRowBottomLeftTitleSecond);
        setContainedBinding(this.selectableRowBottomRightTitleFirst);
        setContainedBinding(this.selectableRowBottomRightTitleSecond);
        this.selectableRowContainer.setTag(null);
        this.selectableRowLayout.setTag(null);
        setContainedBinding(this.selectableRowTopLeftTitleFirst);
        setContainedBinding(this.selectableRowTopLeftTitleSecond);
        setContainedBinding(this.selectableRowTopRightTitleFirst);
        setContainedBinding(this.selectableRowTopRightTitleSecond);
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // finds this instance instead of creating a new one.
        setRootTag(root);
        // Marks the full-refresh bit. The first pass therefore applies the fixed banner text style
        // and card shape as well as every model-driven value.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-refresh bit 0x1000 instead of OR-ing it in. Each main mask
     * in executeBindings (0x1a00, 0x1200, 0x1000, 0x1400) contains that bit. Each child is
     * invalidated before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        selectableRowBackground.invalidateAll();
        selectableRowTopLeftTitleFirst.invalidateAll();
        selectableRowTopLeftTitleSecond.invalidateAll();
        selectableRowTopRightTitleFirst.invalidateAll();
        selectableRowTopRightTitleSecond.invalidateAll();
        selectableRowBottomLeftTitleFirst.invalidateAll();
        selectableRowBottomLeftTitleSecond.invalidateAll();
        selectableRowBottomRightTitleFirst.invalidateAll();
        selectableRowBottomRightTitleSecond.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then each child in a fixed order, and
     * returns true at the first one with work. It returns false only when this binding and all
     * nine children are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (selectableRowBackground.hasPendingBindings()) {
            return true;
        }
        if (selectableRowTopLeftTitleFirst.hasPendingBindings()) {
            return true;
        }
        if (selectableRowTopLeftTitleSecond.hasPendingBindings()) {
            return true;
        }
        if (selectableRowTopRightTitleFirst.hasPendingBindings()) {
            return true;
        }
        if (selectableRowTopRightTitleSecond.hasPendingBindings()) {
            return true;
        }
        if (selectableRowBottomLeftTitleFirst.hasPendingBindings()) {
            return true;
        }
        if (selectableRowBottomLeftTitleSecond.hasPendingBindings()) {
            return true;
        }
        if (selectableRowBottomRightTitleFirst.hasPendingBindings()) {
            return true;
        }
        if (selectableRowBottomRightTitleSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. A value of the wrong type makes the cast throw
     * ClassCastException, while null passes the cast. An unknown id returns false without touching
     * any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.SelectableRow) variable);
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
     * The model field is written before bit 0x200 is set, so the pass started by requestRebind
     * reads the new value. notifyPropertyChanged tells observers of this binding about the change,
     * and requestRebind schedules executeBindings instead of running it now.
     */
    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.SelectableRow Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x400 only drives the push of the processor to the eight title bindings in
     * executeBindings. No model value is recomputed for it.
     */
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    /**
     * Bit 0x800 falls under mask 0x1a00, so the click listener is set again with the handler and
     * the current model. The 0x1200 block is skipped, so no view data is re-read.
     */
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    /**
     * The same owner is passed to all nine included bindings after this one, so observation inside
     * the included layouts follows the same lifecycle owner as the row.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectableRowBackground.setLifecycleOwner(lifecycleOwner);
        selectableRowTopLeftTitleFirst.setLifecycleOwner(lifecycleOwner);
        selectableRowTopLeftTitleSecond.setLifecycleOwner(lifecycleOwner);
        selectableRowTopRightTitleFirst.setLifecycleOwner(lifecycleOwner);
        selectableRowTopRightTitleSecond.setLifecycleOwner(lifecycleOwner);
        selectableRowBottomLeftTitleFirst.setLifecycleOwner(lifecycleOwner);
        selectableRowBottomLeftTitleSecond.setLifecycleOwner(lifecycleOwner);
        selectableRowBottomRightTitleFirst.setLifecycleOwner(lifecycleOwner);
        selectableRowBottomRightTitleSecond.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, whose numbering follows the flag bits and not the slot order.
     * For example, id 5 is the background include and leads to bit 0x20. Ids outside 0 to 8 return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectableRowTopLeftTitleFirst((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeSelectableRowBottomRightTitleFirst((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 2 :
                return onChangeSelectableRowTopRightTitleSecond((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 3 :
                return onChangeSelectableRowBottomLeftTitleSecond((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 4 :
                return onChangeSelectableRowBottomRightTitleSecond((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 5 :
                return onChangeSelectableRowBackground((com.calrirex.templates.databinding.BackgroundBinding) object, fieldId);
            case 6 :
                return onChangeSelectableRowTopRightTitleFirst((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 7 :
                return onChangeSelectableRowTopLeftTitleSecond((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 8 :
                return onChangeSelectableRowBottomLeftTitleFirst((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for BR._all sets the child's bit and returns true; a specific field
     * id is ignored and returns false. The other eight handlers below follow this same rule, each
     * with its own bit.
     */
    private boolean onChangeSelectableRowTopLeftTitleFirst(com.calrirex.templates.databinding.TitleBinding SelectableRowTopLeftTitleFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowBottomRightTitleFirst(com.calrirex.templates.databinding.TitleBinding SelectableRowBottomRightTitleFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowTopRightTitleSecond(com.calrirex.templates.databinding.TitleBinding SelectableRowTopRightTitleSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowBottomLeftTitleSecond(com.calrirex.templates.databinding.TitleBinding SelectableRowBottomLeftTitleSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowBottomRightTitleSecond(com.calrirex.templates.databinding.TitleBinding SelectableRowBottomRightTitleSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowBackground(com.calrirex.templates.databinding.BackgroundBinding SelectableRowBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowTopRightTitleFirst(com.calrirex.templates.databinding.TitleBinding SelectableRowTopRightTitleFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowTopLeftTitleSecond(com.calrirex.templates.databinding.TitleBinding SelectableRowTopLeftTitleSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableRowBottomLeftTitleFirst(com.calrirex.templates.databinding.TitleBinding SelectableRowBottomLeftTitleFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in stages: snapshot and clear the flags, derive values for the input bits that are
     * set, apply them to views and children, then execute each child binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock. A setter that runs during this
        // pass then sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every step of this pass sees the same model,
        // processor and handler even if a setter runs meanwhile.
        com.calrirex.network.features.templates.SelectableRow model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        // Every derived value starts as null, 0 or false. With a null model most stay that way:
        // every title slot gets null, and both the row and the banner visibility come out as GONE.
        java.lang.String modelContentDescription = null;
        com.calrirex.network.model.response.Banner modelBanner = null;
        com.calrirex.network.model.response.Banner.Styles modelBannerStyles = null;
        java.lang.String modelBannerText = null;
        java.lang.String modelBannerStylesColor = null;
        android.graphics.drawable.Drawable modelBannerStylesToBackgroundDrawable = null;
        int modelBannerStylesColorParseColor = 0;
        int modelBannerVisibility = 0;
        int modelVisibility = 0;
        com.calrirex.network.features.templates.Border modelBorder = null;
        com.calrirex.network.features.templates.Background modelBackground = null;
        java.util.List<com.calrirex.network.features.templates.Title> modelTopLeftTitles = null;
        java.util.List<com.calrirex.network.features.templates.Title> modelTopRightTitles = null;
        java.util.List<com.calrirex.network.features.templates.Title> modelBottomLeftTitles = null;
        java.util.List<com.calrirex.network.features.templates.Title> modelBottomRightTitles = null;
        int modelTopLeftTitlesSize = 0;
        int modelTopRightTitlesSize = 0;
        int modelBottomLeftTitlesSize = 0;
        int modelBottomRightTitlesSize = 0;
        boolean modelTopLeftTitlesSizeInt2 = false;
        boolean modelTopRightTitlesSizeInt2 = false;
        boolean modelBottomLeftTitlesSizeInt2 = false;
        boolean modelBottomRightTitlesSizeInt2 = false;
        com.calrirex.network.features.templates.Title modelTopLeftTitlesGetFromList0 = null;
        com.calrirex.network.features.templates.Title modelTopRightTitlesGetFromList0 = null;
        com.calrirex.network.features.templates.Title modelBottomLeftTitlesGetFromList0 = null;
        com.calrirex.network.features.templates.Title modelBottomRightTitlesGetFromList0 = null;
        com.calrirex.network.features.templates.Title modelTopLeftTitlesGetFromList1 = null;
        com.calrirex.network.features.templates.Title modelTopRightTitlesGetFromList1 = null;
        com.calrirex.network.features.templates.Title modelBottomLeftTitlesGetFromList1 = null;
        com.calrirex.network.features.templates.Title modelBottomRightTitlesGetFromList1 = null;
        com.calrirex.network.features.templates.Title modelTopLeftTitlesSecond = null;
        com.calrirex.network.features.templates.Title modelTopRightTitlesSecond = null;
        com.calrirex.network.features.templates.Title modelBottomLeftTitlesSecond = null;
        com.calrirex.network.features.templates.Title modelBottomRightTitlesSecond = null;
        boolean modelNotNull = false;
        boolean modelBannerNotNull = false;

        // 0x1a00 joins the model, event handler and full-refresh bits. Only the nested 0x1200
        // test, for model or full refresh, computes values here.
        if ((dirtyFlags & 0x1a00L) != 0) {

            if ((dirtyFlags & 0x1200L) != 0) {

                    modelNotNull = (model) != (null);
                if((dirtyFlags & 0x1200L) != 0) {
                    if(modelNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // The getters run only for a non-null model. Otherwise the content description,
                // banner, border, background and all four title lists stay null.
                if (model != null) {
                    modelContentDescription = model.getContentDescription();
                    modelBanner = model.getBanner();
                    modelBottomRightTitles = model.getBottomRightTitles();
                    modelBorder = model.getBorder();
                    modelBackground = model.getBackground();
                    modelTopRightTitles = model.getTopRightTitles();
                    modelBottomLeftTitles = model.getBottomLeftTitles();
                    modelTopLeftTitles = model.getTopLeftTitles();
                }

                    // the whole row is hidden while there is no model
                    modelVisibility = ((modelNotNull) ? (View.VISIBLE) : (View.GONE));
                    // A null banner leaves its styles and text null. The null styles are still
                    // passed to toBackgroundDrawable, and the null color string to parseColor,
                    // below.
                    modelBannerNotNull = (modelBanner) != (null);
                if((dirtyFlags & 0x1200L) != 0) {
                    if(modelBannerNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if (modelBanner != null) {
                    modelBannerStyles = modelBanner.getStyles();
                    modelBannerText = modelBanner.getText();
                }
                // Each list is read through getFromList rather than get, so an empty list yields a
                // null first title instead of throwing. The size stays 0 when the list itself is
                // null.
                if (modelBottomRightTitles != null) {
                    modelBottomRightTitlesSize = modelBottomRightTitles.size();
                    modelBottomRightTitlesGetFromList0 = getFromList(modelBottomRightTitles, 0);
                }
                if (modelTopRightTitles != null) {
                    modelTopRightTitlesSize = modelTopRightTitles.size();
                    modelTopRightTitlesGetFromList0 = getFromList(modelTopRightTitles, 0);
                }
                if (modelBottomLeftTitles != null) {
                    modelBottomLeftTitlesSize = modelBottomLeftTitles.size();
                    modelBottomLeftTitlesGetFromList0 = getFromList(modelBottomLeftTitles, 0);
                }
                if (modelTopLeftTitles != null) {
                    modelTopLeftTitlesSize = modelTopLeftTitles.size();
                    modelTopLeftTitlesGetFromList0 = getFromList(modelTopLeftTitles, 0);
                }

                    modelBannerVisibility = ((modelBannerNotNull) ? (View.VISIBLE) : (View.GONE));
                    // Called even when the banner or its styles are null, in which case
                    // toBackgroundDrawable receives null.
                    modelBannerStylesToBackgroundDrawable = com.calrirex.configurableui.banner.BannerModelAdaptersKt.toBackgroundDrawable(modelBannerStyles);
                    // a second title is only shown when the list holds exactly two titles
                    modelBottomRightTitlesSizeInt2 = (modelBottomRightTitlesSize) == (2);
                    modelTopRightTitlesSizeInt2 = (modelTopRightTitlesSize) == (2);
                    modelBottomLeftTitlesSizeInt2 = (modelBottomLeftTitlesSize) == (2);
                    modelTopLeftTitlesSizeInt2 = (modelTopLeftTitlesSize) == (2);
                // Each size test sets either its true bit or its false bit. The true bits
                // 0x1000000, 0x400000, 0x100000 and 0x4000 decide below whether element 1 of that
                // list is read at all.
                if((dirtyFlags & 0x1200L) != 0) {
                    if(modelBottomRightTitlesSizeInt2) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1200L) != 0) {
                    if(modelTopRightTitlesSizeInt2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x1200L) != 0) {
                    if(modelBottomLeftTitlesSizeInt2) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1200L) != 0) {
                    if(modelTopLeftTitlesSizeInt2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if (modelBannerStyles != null) {
                    modelBannerStylesColor = modelBannerStyles.getColor();
                }

                    // parseColor receives the banner's color string, which is null when there is
                    // no banner or no styles. A fixed fallback color is passed as the second
                    // argument.
                    modelBannerStylesColorParseColor = com.calrirex.configurableui.ColorParsersKt.parseColor(modelBannerStylesColor, -16777216);
            }
        }

        // Element 1 is read only when its list had exactly two titles. For example, a top-right
        // list of two sets 0x400000 above, so getFromList(list, 1) supplies the second top-right
        // slot.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (modelTopRightTitles != null) {
                    modelTopRightTitlesGetFromList1 = getFromList(modelTopRightTitles, 1);
                }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (modelBottomRightTitles != null) {
                    modelBottomRightTitlesGetFromList1 = getFromList(modelBottomRightTitles, 1);
                }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                if (modelBottomLeftTitles != null) {
                    modelBottomLeftTitlesGetFromList1 = getFromList(modelBottomLeftTitles, 1);
                }
        }
        // Example: three top-left titles give a size of 3, so only the false bit 0x2000 is set.
        // Index 1 is then never read, and the second top-left slot receives null even though a
        // second element exists.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (modelTopLeftTitles != null) {
                    modelTopLeftTitlesGetFromList1 = getFromList(modelTopLeftTitles, 1);
                }
        }

        // A list of any size other than two leaves its second title null. Passing that null down
        // clears a second title that an earlier model may have shown.
        if ((dirtyFlags & 0x1200L) != 0) {

                modelTopLeftTitlesSecond = ((modelTopLeftTitlesSizeInt2) ? (modelTopLeftTitlesGetFromList1) : (null));
                modelBottomLeftTitlesSecond = ((modelBottomLeftTitlesSizeInt2) ? (modelBottomLeftTitlesGetFromList1) : (null));
                modelTopRightTitlesSecond = ((modelTopRightTitlesSizeInt2) ? (modelTopRightTitlesGetFromList1) : (null));
                modelBottomRightTitlesSecond = ((modelBottomRightTitlesSizeInt2) ? (modelBottomRightTitlesGetFromList1) : (null));
        }
        // All model-driven view updates share the 0x1200 mask. A change to only the string
        // processor or the handler therefore never rewrites text, colors, borders or visibility.
        if ((dirtyFlags & 0x1200L) != 0) {

            this.selectableRowBackground.setModel(modelBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectableRowBanner, modelBannerStylesToBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectableRowBanner, modelBannerText);
            this.selectableRowBanner.setTextColor(modelBannerStylesColorParseColor);
            this.selectableRowBanner.setVisibility(modelBannerVisibility);
            // Each corner's first slot gets element 0 whatever the list size. A one-title list
            // fills the first slot and clears the second.
            this.selectableRowBottomLeftTitleFirst.setModel(modelBottomLeftTitlesGetFromList0);
            this.selectableRowBottomLeftTitleSecond.setModel(modelBottomLeftTitlesSecond);
            this.selectableRowBottomRightTitleFirst.setModel(modelBottomRightTitlesGetFromList0);
            this.selectableRowBottomRightTitleSecond.setModel(modelBottomRightTitlesSecond);
            this.selectableRowContainer.setVisibility(modelVisibility);
            // setBorder receives the model's border, which is null when the model is null.
            com.calrirex.templates.background.BackgroundStylerKt.setBorder(this.selectableRowContainer, modelBorder);
            this.selectableRowTopLeftTitleFirst.setModel(modelTopLeftTitlesGetFromList0);
            this.selectableRowTopLeftTitleSecond.setModel(modelTopLeftTitlesSecond);
            this.selectableRowTopRightTitleFirst.setModel(modelTopRightTitlesGetFromList0);
            this.selectableRowTopRightTitleSecond.setModel(modelTopRightTitlesSecond);
            // The content description is set on the container only when the build SDK check
            // passes; otherwise the container's description is left as it was.
            if (getBuildSdkInt() >= 4) {
                    this.selectableRowContainer.setContentDescription(modelContentDescription);
            }
        }
        // Bit 0x1000 comes from invalidateAll, which the constructor calls. The footnote text
        // style and the medium radius shape are therefore applied on a full refresh, not on each
        // model change.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextStyle(this.selectableRowBanner, "footnote");
            com.calrirex.configurations.bindings.CardViewBindingAdaptersKt.setShape(this.selectableRowContainer, "radius_medium");
        }
        // 0x1400 means string processor or full refresh. The same processor, possibly null, goes
        // to all eight title bindings but not to the background binding.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.selectableRowBottomLeftTitleFirst.setStringProcessor(stringProcessor);
            this.selectableRowBottomLeftTitleSecond.setStringProcessor(stringProcessor);
            this.selectableRowBottomRightTitleFirst.setStringProcessor(stringProcessor);
            this.selectableRowBottomRightTitleSecond.setStringProcessor(stringProcessor);
            this.selectableRowTopLeftTitleFirst.setStringProcessor(stringProcessor);
            this.selectableRowTopLeftTitleSecond.setStringProcessor(stringProcessor);
            this.selectableRowTopRightTitleFirst.setStringProcessor(stringProcessor);
            this.selectableRowTopRightTitleSecond.setStringProcessor(stringProcessor);
        }
        // The listener is set again whenever the model or the handler changes, so it always pairs
        // the current handler with the current model, either of which may be null.
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.calrirex.templates.TemplateClickListenerSetterKt.setTemplateClickListener(this.selectableRowContainer, eventHandler, model);
        }
        // Executing the children here makes the included layouts apply the models and processors
        // set above within this same pass, instead of waiting for their own scheduled rebinds.
        executeBindingsOn(selectableRowBackground);
        executeBindingsOn(selectableRowTopLeftTitleFirst);
        executeBindingsOn(selectableRowTopLeftTitleSecond);
        executeBindingsOn(selectableRowTopRightTitleFirst);
        executeBindingsOn(selectableRowTopRightTitleSecond);
        executeBindingsOn(selectableRowBottomLeftTitleFirst);
        executeBindingsOn(selectableRowBottomLeftTitleSecond);
        executeBindingsOn(selectableRowBottomRightTitleFirst);
        executeBindingsOn(selectableRowBottomRightTitleSecond);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectableRowTopLeftTitleFirst
        flag 1 (0x2L): selectableRowBottomRightTitleFirst
        flag 2 (0x4L): selectableRowTopRightTitleSecond
        flag 3 (0x8L): selectableRowBottomLeftTitleSecond
        flag 4 (0x10L): selectableRowBottomRightTitleSecond
        flag 5 (0x20L): selectableRowBackground
        flag 6 (0x40L): selectableRowTopRightTitleFirst
        flag 7 (0x80L): selectableRowTopLeftTitleSecond
        flag 8 (0x100L): selectableRowBottomLeftTitleFirst
        flag 9 (0x200L): model
        flag 10 (0x400L): stringProcessor
        flag 11 (0x800L): eventHandler
        flag 12 (0x1000L): null
        flag 13 (0x2000L): topLeftTitles.size == 2 false
        flag 14 (0x4000L): topLeftTitles.size == 2 true
        flag 15 (0x8000L): banner != null false
        flag 16 (0x10000L): banner != null true
        flag 17 (0x20000L): model != null false
        flag 18 (0x40000L): model != null true
        flag 19 (0x80000L): bottomLeftTitles.size == 2 false
        flag 20 (0x100000L): bottomLeftTitles.size == 2 true
        flag 21 (0x200000L): topRightTitles.size == 2 false
        flag 22 (0x400000L): topRightTitles.size == 2 true
        flag 23 (0x800000L): bottomRightTitles.size == 2 false
        flag 24 (0x1000000L): bottomRightTitles.size == 2 true
    flag mapping end*/
}
