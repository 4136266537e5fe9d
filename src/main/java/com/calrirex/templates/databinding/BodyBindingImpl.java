/*
 * Binds a Body model to a layout holding a container, an image, a text view and an expand button.
 * Setting the model ORs a dirty bit and requests a rebind. executeBindings later snapshots and
 * clears the bits under the instance lock. When the model bit or the full-invalidate bit is set,
 * it pushes visibility, the media URL and the text to the views. The image's shape overlay is
 * applied only after a full invalidate. The string processor, event handler and state provider
 * setters just store their field and neither mark anything dirty nor rebind.
 */
package com.calrirex.templates.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrirex.templates.R;

public class BodyBindingImpl extends BodyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The expand button is found by its id and lands at index 3 of the bindings array. The
        // other three views fill indices 0 to 2, as the private constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body_expand_button, 3);
    }

    public BodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array that mapBindings fills, matching indices 0 to 3
        // used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calrirex.configurableui.buttons.PrayMaterialButton) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tags that mapBindings used to locate these views.
        this.bodyContainer.setTag(null);
        this.bodyImage.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. It satisfies both the (dirty & 0x11) and (dirty
                // & 0x10) checks in executeBindings, so every view, the shape overlay included, is
                // rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a dirtying setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to the else branch, which returns false so the caller can tell
        // the variable was not applied.
        if (com.calrirex.templates.BR.model == variableId) {
            setModel((com.calrirex.network.features.templates.Body) variable);
        }
        else if (com.calrirex.templates.BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (com.calrirex.templates.BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (com.calrirex.templates.BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calrirex.network.features.templates.Body Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. executeBindings rereads the model when this bit
            // or the invalidate bit is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calrirex.templates.BR.model);
        super.requestRebind();
    }
    @Override
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        // No dirty bit is set and no rebind is requested, and executeBindings never reads this
        // field.
        this.mStringProcessor = StringProcessor;
    }
    @Override
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
    }
    @Override
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter that runs during the bind sets fresh bits
            // for the next pass instead of having them wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calrirex.network.features.templates.Body model = mModel;
        java.lang.String modelText = null;
        java.lang.String modelMediaUrl = null;
        com.calrirex.network.features.templates.Body.Media modelMedia = null;
        boolean modelHasImage = false;
        boolean modelNotNull = false;
        int ViewVISIBLEViewGONE = 0;
        int modelHasImageViewVISIBLEViewGONE = 0;

        // 0x11 is the model bit (0x1) OR the full-invalidate bit (0x10).
        if ((dirtyFlags & 0x11L) != 0) {

                // read model != null
                modelNotNull = (model) != (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(modelNotNull) {
                        // The 0x20/0x40/0x80/0x100 bits only record which branch was taken. They
                        // are set on the local copy and never written back to mDirtyFlags.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (model != null) {
                // read model.media
                modelMedia = model.getMedia();
                // read model.hasImage
                modelHasImage = model.getHasImage();
                // read model.text
                modelText = model.getText();
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(modelHasImage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // A null model hides the whole container with GONE. A non-null model without an image
            // keeps the container VISIBLE but hides the image.
            ViewVISIBLEViewGONE = ((modelNotNull) ? (View.VISIBLE) : (View.GONE));
            modelHasImageViewVISIBLEViewGONE = ((modelHasImage) ? (View.VISIBLE) : (View.GONE));
            // If media is null, the URL stays null and load below still receives it.
            if (modelMedia != null) {
                // read model.media.url
                modelMediaUrl = modelMedia.getUrl();
            }
        }

        // batch finished
        if ((0x11L & dirtyFlags) != 0) {
            this.bodyContainer.setVisibility(ViewVISIBLEViewGONE);
            this.bodyImage.setVisibility(modelHasImageViewVISIBLEViewGONE);
            // load runs on every model change, even with a null URL, with the remaining arguments
            // fixed at null, null and 0.0.
            com.calrirex.configurableui.ImageLoaderKt.load(this.bodyImage, modelMediaUrl, null,null, 0.0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, modelText);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when the full-invalidate bit 0x10 is set, so a plain model change does not
            // reapply the overlay.
            com.calrirex.configurableui.imageview.ImageViewStylerKt.setShapeAppearanceOverlay(this.bodyImage, com.calrirex.templates.R.style.Base_Theme_App_ShapeAppearance_Small);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
