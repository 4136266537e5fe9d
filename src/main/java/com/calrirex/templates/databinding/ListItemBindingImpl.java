/*
 * Binds a list-item layout, a ConstraintLayout holding five included sub-layouts (three title
 * layouts, an entity image and a button), to a ListItem model, a StringProcessor and an
 * ActionHandler. Each setter stores its variable, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of the flags and clears them under the object's
 * lock. It then pushes only the affected values down to the child bindings and runs each child's
 * own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also recurse into the five
 * children, so one call on the parent covers the whole tree.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.templates.BR;
import com.calrirex.templates.R;

public class ListItemBindingImpl extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six slots are the root plus five includes. setIncludes(0, ...) says all five
        // includes sit inside slot 0, the container. The tag, index and layout arrays line up by
        // position; for example, the entity_image tag goes to slot 2 with R.layout.entity_image.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title", "entity_image", "title", "title", "button"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.title, R.layout.entity_image, R.layout.title, R.layout.title, R.layout.button});
        // No views are looked up by plain id, because every bound view is either the root or an
        // include.
        sViewsWithIds = null;
    }

    public ListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array by the slot numbers
        // declared in sIncludes. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one for each child binding, matching
        // localFieldId 0 to 4 in onFieldChange. Each cast must agree with the layout declared for
        // that slot: slot 2 is EntityImageBinding, slot 5 is ButtonBinding, and slots 1, 3 and 4
        // are TitleBinding.
        super(bindingComponent, root, 5
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[2]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[1]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[4]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[3]
            );
        // Registering each child as contained links it to this parent, so the child's rebinds are
        // driven from here.
        setContainedBinding(this.listItemButton);
        // Clearing the container's tag frees it once mapBindings has located the view. setRootTag
        // then stores this binding on the root, so a later bind on the same view can find it.
        this.listItemContainer.setTag(null);
        setContainedBinding(this.listItemEntityImage);
        setContainedBinding(this.listItemLeadingTitle);
        setContainedBinding(this.listItemSubtitle);
        setContainedBinding(this.listItemTitle);
        setRootTag(root);
        // Schedules the first full bind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x100 is flag 8. Every mask tested in executeBindings (0x120, 0x140, 0x180) includes it,
        // so the next pass pushes model, string processor and event handler even if none was ever
        // set. The assignment also replaces the initial all-ones value.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so each one redoes all its bindings when
        // executeBindingsOn runs it.
        listItemLeadingTitle.invalidateAll();
        listItemEntityImage.invalidateAll();
        listItemTitle.invalidateAll();
        listItemSubtitle.invalidateAll();
        listItemButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first under the lock, then each child in turn, and
        // returns true at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listItemLeadingTitle.hasPendingBindings()) {
            return true;
        }
        if (listItemEntityImage.hasPendingBindings()) {
            return true;
        }
        if (listItemTitle.hasPendingBindings()) {
            return true;
        }
        if (listItemSubtitle.hasPendingBindings()) {
            return true;
        }
        if (listItemButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.ListItem) variable);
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

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.ListItem Model) {
        // Sets flag 5 (0x20), which the 0x120 mask in executeBindings picks up.
        // notifyPropertyChanged tells observers of BR.model, and requestRebind schedules the pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        // Flag 6 (0x40) selects only the string-processor block, whose mask is 0x140.
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        // Flag 7 (0x80) selects only the event-handler block, whose mask is 0x180.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every child so that each one can observe lifecycle-aware data
        // itself.
        super.setLifecycleOwner(lifecycleOwner);
        listItemLeadingTitle.setLifecycleOwner(lifecycleOwner);
        listItemEntityImage.setLifecycleOwner(lifecycleOwner);
        listItemTitle.setLifecycleOwner(lifecycleOwner);
        listItemSubtitle.setLifecycleOwner(lifecycleOwner);
        listItemButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are 0 for the leading title, 1 for the title, 2 for the entity
        // image, 3 for the subtitle and 4 for the button. Any other id returns false, which means
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemLeadingTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 1 :
                return onChangeListItemTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 2 :
                return onChangeListItemEntityImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
            case 3 :
                return onChangeListItemSubtitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 4 :
                return onChangeListItemButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemLeadingTitle(com.calrirex.templates.databinding.TitleBinding ListItemLeadingTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and asks for a rebind. A change to a
        // specific property of the child returns false. The other four handlers below follow the
        // same rule for bits 0x2 to 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemTitle(com.calrirex.templates.databinding.TitleBinding ListItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemEntityImage(com.calrirex.templates.databinding.EntityImageBinding ListItemEntityImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemSubtitle(com.calrirex.templates.databinding.TitleBinding ListItemSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemButton(com.calrirex.templates.databinding.ButtonBinding ListItemButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets bits on the fresh value and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.ListItem model = mModel;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.network.features.templates.EntityImage modelEntityImage = null;
        com.calrirex.network.features.templates.Button modelButton = null;
        com.calrirex.network.features.templates.Title modelLeadingTitle = null;
        int modelVisibilityNullViewGONEVISIBLE = 0;
        com.calrirex.network.features.templates.Title modelSubtitle = null;
        com.calrirex.network.features.templates.Title modelTitle = null;

        // 0x120 is the model bit plus the initial bit. For example, after only setModel the flags
        // are 0x20: 0x20 & 0x120 is nonzero, so this block runs, while 0x20 & 0x180 is 0, so the
        // event handler is not pushed again.
        if ((dirtyFlags & 0x120L) != 0) {
            // read model
            if (model != null) {
                // read model.entityImage
                modelEntityImage = model.getEntityImage();
                // read model.button
                modelButton = model.getButton();
                // read model.leadingTitle
                modelLeadingTitle = model.getLeadingTitle();
            }
            // read ListItem.subtitle(model)
            modelSubtitle = com.calrirex.templates.listitem.ListItemExtensionsKt.getSubtitle(model);
            // read ListItem.title(model)
            modelTitle = com.calrirex.templates.listitem.ListItemExtensionsKt.getTitle(model);


            // read (model) != null
            boolean modelJavaLangObjectNull = false;

            // read (model) != null ? View.VISIBLE : View.GONE
            int modelVisibilityNullViewVISIBLEViewGONE = 0;

            // A null model leaves the five child models null and gives GONE, which hides the
            // container. A non-null model gives VISIBLE. The subtitle and title helpers are called
            // even when the model is null.
            modelJavaLangObjectNull = (model) != (null);
            if ((dirtyFlags & 0x120L) != 0) {
                if (modelJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (model) != null ? View.VISIBLE : View.GONE
                modelVisibilityNullViewVISIBLEViewGONE = ((modelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                modelVisibilityNullViewGONEVISIBLE = modelVisibilityNullViewVISIBLEViewGONE;
        }
        // Pushes the model parts and the container visibility together under the same mask used to
        // read them.
        if ((dirtyFlags & 0x120L) != 0) {

            this.listItemButton.setModel(modelButton);
            this.listItemContainer.setVisibility(modelVisibilityNullViewGONEVISIBLE);
            this.listItemEntityImage.setModel(modelEntityImage);
            this.listItemLeadingTitle.setModel(modelLeadingTitle);
            this.listItemSubtitle.setModel(modelSubtitle);
            this.listItemTitle.setModel(modelTitle);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.listItemButton.setEventHandler(eventHandler);
            this.listItemEntityImage.setEventHandler(eventHandler);
            this.listItemLeadingTitle.setEventHandler(eventHandler);
            this.listItemSubtitle.setEventHandler(eventHandler);
            this.listItemTitle.setEventHandler(eventHandler);
        }
        // The string processor goes to four children; the entity image binding is not given one.
        if ((dirtyFlags & 0x140L) != 0) {

            this.listItemButton.setStringProcessor(stringProcessor);
            this.listItemLeadingTitle.setStringProcessor(stringProcessor);
            this.listItemSubtitle.setStringProcessor(stringProcessor);
            this.listItemTitle.setStringProcessor(stringProcessor);
        }
        // Runs each child's pending bindings at the end of every pass, after the values above have
        // been handed down.
        executeBindingsOn(listItemLeadingTitle);
        executeBindingsOn(listItemEntityImage);
        executeBindingsOn(listItemTitle);
        executeBindingsOn(listItemSubtitle);
        executeBindingsOn(listItemButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItemLeadingTitle
        flag 1 (0x2L): listItemTitle
        flag 2 (0x4L): listItemEntityImage
        flag 3 (0x8L): listItemSubtitle
        flag 4 (0x10L): listItemButton
        flag 5 (0x20L): model
        flag 6 (0x40L): stringProcessor
        flag 7 (0x80L): eventHandler
        flag 8 (0x100L): null
        flag 9 (0x200L): model != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
