/*
 * Binds a CommentRow model onto a ConstraintLayout row that holds a body TextView and four
 * included layouts (entity image, title, subtitle and button), each driven by its own child
 * binding. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes down only the affected values. The
 * model's parts go to the children and the body text, the event handler goes to all four children,
 * the string processor to three of them and the state provider to the button alone. The child
 * bindings run last in a fixed order, so one pass leaves the whole row consistent.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.BR;

public class CommentRowBindingImpl extends CommentRowBinding {

    /**
     * Describes the four included layouts that sit under root slot 0: their layout tags, the slots
     * 2 to 5 of the bindings array that receive their child bindings, and their layout resources.
     * Slot 1 is not among them and is left for the body TextView.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"entity_image", "title", "subtitle", "button"},
            new int[] {2, 3, 4, 5},
            new int[] {com.calrirex.templates.R.layout.entity_image,
                com.calrirex.templates.R.layout.title,
                com.calrirex.templates.R.layout.subtitle,
                com.calrirex.templates.R.layout.button});
        // No view in this row is looked up by id alone, so the six slots are filled from the root,
        // the includes and the body view.
        sViewsWithIds = null;
    }

    public CommentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a six-entry array laid out as
        // sIncludes describes. The private constructor then casts each slot to the type of its
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, one per included child binding, and it matches the
        // four cases in onFieldChange. The casts depend on the slot order: 0 root, 1 body, 2
        // entity image, 3 title, 4 subtitle, 5 button.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (com.calrirex.templates.databinding.ButtonBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.templates.databinding.EntityImageBinding) bindings[2]
            , (com.calrirex.templates.databinding.SubtitleBinding) bindings[4]
            , (com.calrirex.templates.databinding.TitleBinding) bindings[3]
            );
        // Clearing the tags on the body and the container removes the markers that mapBindings
        // used to find them. setContainedBinding registers each child binding as contained in this
        // one.
        this.commentRowBody.setTag(null);
        setContainedBinding(this.commentRowButton);
        this.commentRowContainer.setTag(null);
        setContainedBinding(this.commentRowEntityImage);
        setContainedBinding(this.commentRowSubtitle);
        setContainedBinding(this.commentRowTitle);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // find it. invalidateAll has to come after all the field assignments above, because it
        // calls into every child field.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100 instead of OR-ing into them. 0x100 falls inside every
     * mask that executeBindings tests (0x110, 0x140, 0x120 and 0x180), so the next pass rewrites
     * every value. Each child is invalidated as well, so its own next pass does the same.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        commentRowEntityImage.invalidateAll();
        commentRowTitle.invalidateAll();
        commentRowSubtitle.invalidateAll();
        commentRowButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or any child reports pending work. The
     * children are asked in the same order that executeBindings runs them, and the first true
     * answer ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentRowEntityImage.hasPendingBindings()) {
            return true;
        }
        if (commentRowTitle.hasPendingBindings()) {
            return true;
        }
        if (commentRowSubtitle.hasPendingBindings()) {
            return true;
        }
        if (commentRowButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to the matching typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type for a known id fails at the cast with a
     * ClassCastException, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.CommentRow) variable);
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

    /**
     * Every setter follows the same steps: store the field, set its own bit under the lock, notify
     * property observers, then request a rebind. For example, setModel sets 0x10, which the next
     * executeBindings matches only in the 0x110 mask. So only the body text, the container
     * visibility and the four child models are rewritten.
     */
    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.CommentRow Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is matched by the 0x120 mask and reaches the button, subtitle and title children;
     * the entity image child never receives a string processor.
     */
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is matched by the 0x140 mask, which hands the handler to all four children.
     */
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is tested only by the 0x180 mask, and the button is the only child that receives
     * the state provider.
     */
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every child after the base class has taken it, so the included
     * layouts share this row's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commentRowEntityImage.setLifecycleOwner(lifecycleOwner);
        commentRowTitle.setLifecycleOwner(lifecycleOwner);
        commentRowSubtitle.setLifecycleOwner(lifecycleOwner);
        commentRowButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId selects the child binding (0 button, 1 title, 2 subtitle, 3 entity image), and
     * any other id returns false. Each handler marks its child's bit only when fieldId is BR._all,
     * meaning the whole child changed, and returns true so the base class schedules a rebind. Bits
     * 0x1 to 0x8 appear in no mask of executeBindings, so such a pass only reaches the
     * executeBindingsOn calls at its end.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommentRowButton((com.calrirex.templates.databinding.ButtonBinding) object, fieldId);
            case 1 :
                return onChangeCommentRowTitle((com.calrirex.templates.databinding.TitleBinding) object, fieldId);
            case 2 :
                return onChangeCommentRowSubtitle((com.calrirex.templates.databinding.SubtitleBinding) object, fieldId);
            case 3 :
                return onChangeCommentRowEntityImage((com.calrirex.templates.databinding.EntityImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentRowButton(com.calrirex.templates.databinding.ButtonBinding CommentRowButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentRowTitle(com.calrirex.templates.databinding.TitleBinding CommentRowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentRowSubtitle(com.calrirex.templates.databinding.SubtitleBinding CommentRowSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentRowEntityImage(com.calrirex.templates.databinding.EntityImageBinding CommentRowEntityImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. A setter that runs during this pass therefore
     * sets bits for the next pass, and those bits are not wiped when this pass ends. Each group of
     * views is then written only when its mask overlaps the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every write in this pass uses one consistent
        // set of inputs.
        com.calrirex.network.features.templates.CommentRow model = mModel;
        int modelVisibility = 0;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.network.features.templates.EntityImage entityImageModel = null;
        com.calrirex.network.features.templates.Subtitle subtitleModel = null;
        com.calrirex.network.features.templates.Button buttonModel = null;
        com.calrirex.network.features.templates.Title titleModel = null;
        java.lang.String bodyText = null;
        com.calrirex.network.features.templates.Body bodyModel = null;

        // The model-derived values are computed only when the model changed (0x10) or everything
        // was invalidated (0x100). Otherwise the locals stay null, but they are never written out,
        // because the same mask guards their use below.
        if ((dirtyFlags & 0x110L) != 0) {



                // A null model leaves every part null, so each child gets a null model and the
                // body text is cleared.
                if (model != null) {
                    // read model.body
                    bodyModel = model.getBody();
                    // read model.entityImage
                    entityImageModel = model.getEntityImage();
                    // read model.button
                    buttonModel = model.getButton();
                    // read model.title
                    titleModel = model.getTitle();
                    // read model.subtitle
                    subtitleModel = model.getSubtitle();
                }


                // read model != null
                boolean modelJavaLangObjectNull = false;
                // read model != null ? View.VISIBLE : View.GONE
                int modelJavaLangObjectNullViewVISIBLEViewGONE = 0;

                // The container is VISIBLE for a non-null model and GONE for a null one. For
                // example, setModel(null) followed by a rebind hides the whole row.
                modelJavaLangObjectNull = (model) != (null);
                if((dirtyFlags & 0x110L) != 0) {
                    if(modelJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model != null ? View.VISIBLE : View.GONE
                    modelJavaLangObjectNullViewVISIBLEViewGONE = ((modelJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model != null ? View.VISIBLE : View.GONE
                    modelVisibility = modelJavaLangObjectNullViewVISIBLEViewGONE;
                // The body text is read only when the model has a body. If getBody() returns null,
                // the TextView is set to null text.
                if (bodyModel != null) {
                    // read body.text
                    bodyText = bodyModel.getText();
                }
        }

        // batch finished
        if ((dirtyFlags & 0x110L) != 0) {

            // The same 0x110 mask guards both computing and writing these values, so the values
            // written are always the ones just computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentRowBody, bodyText);
            this.commentRowButton.setModel(buttonModel);
            this.commentRowContainer.setVisibility(modelVisibility);
            this.commentRowEntityImage.setModel(entityImageModel);
            this.commentRowSubtitle.setModel(subtitleModel);
            this.commentRowTitle.setModel(titleModel);
        }
        // A change to the event handler (0x40) or a full invalidation reaches all four children; a
        // model change alone skips this block.
        if ((dirtyFlags & 0x140L) != 0) {

            this.commentRowButton.setEventHandler(eventHandler);
            this.commentRowEntityImage.setEventHandler(eventHandler);
            this.commentRowSubtitle.setEventHandler(eventHandler);
            this.commentRowTitle.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.commentRowButton.setStringProcessor(stringProcessor);
            this.commentRowSubtitle.setStringProcessor(stringProcessor);
            this.commentRowTitle.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.commentRowButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // The children run after their inputs have been set, in the same order that
        // hasPendingBindings checks them, so each one binds with the values from this pass.
        executeBindingsOn(commentRowEntityImage);
        executeBindingsOn(commentRowTitle);
        executeBindingsOn(commentRowSubtitle);
        executeBindingsOn(commentRowButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentRowButton
        flag 1 (0x2L): commentRowTitle
        flag 2 (0x4L): commentRowSubtitle
        flag 3 (0x8L): commentRowEntityImage
        flag 4 (0x10L): model
        flag 5 (0x20L): stringProcessor
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): templateItemStateProvider
        flag 8 (0x100L): null
        flag 9 (0x200L): model != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
