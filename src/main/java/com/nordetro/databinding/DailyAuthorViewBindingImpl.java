/*
 * Concrete binding for the author card. It wires three included bindings (entity image, title,
 * button) and records which inputs changed in a bit set. executeBindings then forwards the
 * DailyAuthor's parts and the shared helpers to the children and runs their pending bindings. Each
 * setter stores its value, sets its dirty bit, notifies property observers and requests a rebind.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach through to the three children,
 * so the card and its parts stay in step.
 */
package com.nordetro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calrirex.configurableui.StringProcessor;
import com.calrirex.network.features.dailies.DailyAuthor;
import com.calrirex.network.features.templates.Button;
import com.calrirex.network.features.templates.EntityImage;
import com.calrirex.network.features.templates.Title;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.databinding.ButtonBinding;
import com.calrirex.templates.databinding.EntityImageBinding;
import com.calrirex.templates.databinding.TitleBinding;
import com.nordetro.R;

public class DailyAuthorViewBindingImpl extends DailyAuthorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root container, and slots 1, 2 and 3 hold the entity_image,
        // title and button includes in that order, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"entity_image", "title", "button"},
            new int[] {1, 2, 3},
            new int[] {R.layout.entity_image,
                R.layout.title,
                R.layout.button});
        // No view is addressed by id; every slot is the root or an include.
        sViewsWithIds = null;
    }

    public DailyAuthorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyAuthorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ButtonBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (EntityImageBinding) bindings[1]
            , (TitleBinding) bindings[2]
            );
        // Marks each included binding as contained in this one, so the children are rebound as
        // part of this binding's pass.
        setContainedBinding(this.authorButton);
        this.authorContainer.setTag(null);
        setContainedBinding(this.authorImageView);
        setContainedBinding(this.authorTitleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 image, 0x2 title, 0x4 button, 0x8 model, 0x10 string processor,
                // 0x20 state provider, 0x40 event handler, 0x80 everything. Setting only 0x80 is
                // enough because every mask tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // Children keep their own dirty flags, so they are invalidated separately.
        authorImageView.invalidateAll();
        authorTitleView.invalidateAll();
        authorButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole card.
        if (authorImageView.hasPendingBindings()) {
            return true;
        }
        if (authorTitleView.hasPendingBindings()) {
            return true;
        }
        if (authorButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 26, 36, 39 and 13 are the ones each setter below notifies with. Any other id returns
        // false so the caller learns the variable is not part of this layout. A value of the wrong
        // type fails at the cast.
        if (26 == variableId) {
            setModel((DailyAuthor) variable);
        }
        else if (36 == variableId) {
            setStringProcessor((StringProcessor) variable);
        }
        else if (39 == variableId) {
            setTemplateItemStateProvider((TemplateItemStateProvider) variable);
        }
        else if (13 == variableId) {
            setEventHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DailyAuthor Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 26, the same id that setVariable routes to setModel,
        // before the rebind is requested.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setEventHandler(@Nullable ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to each included binding as well, so their lifecycle-aware expressions
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        authorImageView.setLifecycleOwner(lifecycleOwner);
        authorTitleView.setLifecycleOwner(lifecycleOwner);
        authorButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to the image, title and button; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAuthorImageView((EntityImageBinding) object, fieldId);
            case 1 :
                return onChangeAuthorTitleView((TitleBinding) object, fieldId);
            case 2 :
                return onChangeAuthorButton((ButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthorImageView(EntityImageBinding AuthorImageView, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the image dirty (0x1); any other field id returns false and
            // leaves the flags untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuthorTitleView(TitleBinding AuthorTitleView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAuthorButton(ButtonBinding AuthorButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works from one snapshot, even if a
        // setter runs meanwhile.
        DailyAuthor model = mModel;
        StringProcessor stringProcessor = mStringProcessor;
        TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        ActionHandler eventHandler = mEventHandler;
        Button authorButton = null;
        EntityImage authorEntityImage = null;
        Title authorTitle = null;

        // 0x88 is the model bit 0x8 together with 0x80. With a null model the three parts stay
        // null, so the children's models are cleared.
        if ((dirtyFlags & 0x88L) != 0) {
                if (model != null) {
                    // read model.entityImage
                    authorEntityImage = model.getEntityImage();
                    // read model.button
                    authorButton = model.getButton();
                    // read model.title
                    authorTitle = model.getTitle();
                }
        }
        // Example: after only setModel, dirtyFlags is 0x8. Since 0x8 & 0x88 is nonzero, the models
        // are pushed, while the tests against 0xc0, 0x90 and 0xa0 all give zero, so the handler,
        // processor and provider are left as they were.
        if ((dirtyFlags & 0x88L) != 0) {
            this.authorButton.setModel(authorButton);
            this.authorImageView.setModel(authorEntityImage);
            this.authorTitleView.setModel(authorTitle);
        }
        // 0xc0 is the event-handler bit 0x40 together with 0x80; all three children get the same
        // handler.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.authorButton.setEventHandler(eventHandler);
            this.authorImageView.setEventHandler(eventHandler);
            this.authorTitleView.setEventHandler(eventHandler);
        }
        // 0x90 is the string-processor bit together with 0x80; the image binding is skipped.
        if ((dirtyFlags & 0x90L) != 0) {
            this.authorButton.setStringProcessor(stringProcessor);
            this.authorTitleView.setStringProcessor(stringProcessor);
        }
        // 0xa0 is the state-provider bit together with 0x80; only the button takes the provider.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.authorButton.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // The child bits 0x1, 0x2 and 0x4 are never tested here. The children run on every pass,
        // after all their variables are set above, so each applies the new values in one step.
        executeBindingsOn(authorImageView);
        executeBindingsOn(authorTitleView);
        executeBindingsOn(this.authorButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
