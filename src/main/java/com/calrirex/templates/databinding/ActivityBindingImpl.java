/*
 * Implements ActivityBinding by recording which inputs changed in a bitmask and, on each binding
 * pass, pushing only the affected values into the views. setModel sets bit 0x1, setEventHandler
 * bit 0x2, and invalidateAll bit 0x4; each then requests a rebind. executeBindings takes and
 * clears the mask under the object lock, reads the model, picks the button text from hasTapped,
 * then applies images, texts, button state, styling and click listeners. A click on the root
 * layout comes back through _internalCallbackOnClick, which forwards the model's action to the
 * event handler.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.ImageLoaderKt;
import com.calrirex.configurableui.textview.TextViewStylerKt;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;
import com.calrirex.templates.TemplateClickListenerSetterKt;
import com.calrirex.templates.generated.callback.OnClickListener;

public class ActivityBindingImpl extends ActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentBarrier, 6);
    sViewsWithIds.put(R.id.divider, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback2;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 8 slots: 0 is the root ConstraintLayout, 1 to 5 the bound views, 6 and 7
    // the barrier and divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order matters: main image 1, badge 2, body 3, time 4, button 5.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (MaterialButton) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (Barrier) bindings[6]
        , (View) bindings[7]
        );
    // Tags used to locate the bound views are cleared once the views are captured.
    this.activityBadgeImage.setTag(null);
    this.activityBody.setTag(null);
    this.activityButton.setTag(null);
    this.activityMainImage.setTag(null);
    this.activityTimeAgo.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    // Schedules a first full bind so the views show the initial state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 means bind everything: it passes the 0x5 and 0x7 checks as well as its own, so every
        // step in executeBindings runs.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left set is a change the views do not show yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than model or eventHandler, and nothing is stored.
    if (BR.model == variableId) {
      setModel((com.calrirex.network.features.templates.Activity) variable);
    }
    else if (BR.eventHandler == variableId) {
      setEventHandler((com.calrirex.templates.ActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.calrirex.network.features.templates.Activity Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 passes the 0x5 and 0x7 checks, so a new model rebinds texts, images, button state
      // and the button listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
    this.mEventHandler = EventHandler;
    synchronized(this) {
      // Bit 0x2 only passes the 0x7 check, so a new handler rebinds just the button click
      // listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.eventHandler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so field changes never
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter called during this pass sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copies keep one model and handler for the whole pass even if the fields change
    // meanwhile.
    com.calrirex.network.features.templates.Activity model = mModel;
    com.calrirex.templates.ActionHandler eventHandler = mEventHandler;

    java.lang.String modelButtonText = null;
    int modelButtonVisibility = 0;
    android.graphics.drawable.Drawable __cmpSrcStack_drawable_activityMainImageAndroidRDrawableIcProfileContextInt = null;
    boolean shouldSetTextWithBoldRange = false;
    java.lang.String modelBody = null;
    com.calrirex.configurableui.buttons.ButtonBackgroundStyles modelButtonBackgroundStyles = null;
    android.content.res.ColorStateList modelButtonTextColors = null;
    java.util.List<java.util.List<java.lang.Integer>> modelBoldRanges = null;
    java.lang.String modelButtonTextReacted = null;
    boolean modelHasTapped = false;
    android.content.Context activityMainImageContext = null;
    java.lang.String modelTimeAgo = null;
    java.lang.String modelMainImageUrl = null;
    boolean modelButtonEnabled = false;
    java.lang.String modelBadgeImageUrl = null;
    com.calrirex.network.features.templates.Action modelButtonAction = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model these stay null and hasTapped stays false, and those defaults are
            // what the views receive below.
            if (model != null) {
                // read model.body
                modelBody = model.getBody();
                // read model.boldRanges
                modelBoldRanges = model.getBoldRanges();
                // read model.hasTapped
                modelHasTapped = model.getHasTapped();
                // read model.timeAgo
                modelTimeAgo = model.getTimeAgo();
                // read model.mainImageUrl
                modelMainImageUrl = model.getMainImageUrl();
                // read model.badgeImageUrl
                modelBadgeImageUrl = model.getBadgeImageUrl();
            }


            // Bits 0x10 and 0x8 exist only in the local mask and pick the button text: 0x10 for
            // the reacted text when tapped, 0x8 for the plain text otherwise.
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelHasTapped) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            if ((dirtyFlags & 0x5L) != 0) {
                // read ActivityModelAdapters.getButtonVisibility(model)
                modelButtonVisibility = com.calrirex.templates.activity.ActivityModelAdaptersKt.getButtonVisibility(model);
                // read ActivityModelAdapters.toButtonBackgroundStyles(model)
                modelButtonBackgroundStyles = com.calrirex.templates.activity.ActivityModelAdaptersKt.toButtonBackgroundStyles(model);
                // read ActivityModelAdapters.getButtonTextColors(model)
                modelButtonTextColors = com.calrirex.templates.activity.ActivityModelAdaptersKt.getButtonTextColors(model);
                // read !modelHasTapped
                modelButtonEnabled = !modelHasTapped;
            }
        }
        // read ActivityModelAdapters.getButtonAction(model)
        modelButtonAction = com.calrirex.templates.activity.ActivityModelAdaptersKt.getButtonAction(model);
    }

    // Only the text for the chosen branch is read; when hasTapped is true, buttonTextReacted is
    // read and buttonText stays null.
    if ((dirtyFlags & 0x10L) != 0) {
        if (model != null) {
            // read model.buttonTextReacted
            modelButtonTextReacted = model.getButtonTextReacted();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        if (model != null) {
            // read model.buttonText
            modelButtonText = model.getButtonText();
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // read modelHasTapped ? modelButtonTextReacted : modelButtonText
        modelButtonText = modelHasTapped ? modelButtonTextReacted : modelButtonText;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        activityMainImageContext = activityMainImage.getContext();

        ImageLoaderKt.load(this.activityBadgeImage, modelBadgeImageUrl, null, null, (double) (0.0));
        // Always passes false, since shouldSetTextWithBoldRange is never changed.
        TextViewStylerKt.setTextWithBoldRanges(this.activityBody, modelBody, modelBoldRanges, shouldSetTextWithBoldRange);
        this.activityButton.setVisibility(modelButtonVisibility);
        // Once the model reports a tap, the button is disabled, so it cannot be pressed again.
        this.activityButton.setEnabled(modelButtonEnabled);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityButton, modelButtonText);
        this.activityButton.setTextColor(modelButtonTextColors);
        com.calrirex.configurableui.buttons.ButtonStyler.setBackground(this.activityButton, modelButtonBackgroundStyles);

        // The profile drawable is resolved with the main image's own context.
        __cmpSrcStack_drawable_activityMainImageAndroidRDrawableIcProfileContextInt = androidx.appcompat.content.res.AppCompatResources.getDrawable(activityMainImageContext, R.drawable.ic_profile);

        ImageLoaderKt.load(this.activityMainImage, modelMainImageUrl, null, __cmpSrcStack_drawable_activityMainImageAndroidRDrawableIcProfileContextInt, (double) (0.0));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activityTimeAgo, modelTimeAgo);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Rebinds whenever the model, handler or full-bind bit changes, so the listener always
        // carries the current action, handler and model.
        TemplateClickListenerSetterKt.setTemplateClickListener(this.activityButton, modelButtonAction, (com.calrirex.templates.ActionHandler) eventHandler, model);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // mCallback2 never changes, so it is set only on a full bind.
        this.mboundView0.setOnClickListener(mCallback2);
    }
  }

  /**
   * sourceId is not checked; the single listener here was created with id 1.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // model
    com.calrirex.network.features.templates.Activity model = mModel;
    // eventHandler
    com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
    // anonymousAction
    com.calrirex.network.features.templates.Action anonymousAction = null;
    // anonymousAction != null
    boolean anonymousActionJavaLangObjectNull = false;
    // model != null
    boolean modelJavaLangObjectNull = false;



    anonymousAction = com.calrirex.templates.activity.ActivityModelAdaptersKt.getAction(model);

    anonymousActionJavaLangObjectNull = (anonymousAction) != (null);
    modelJavaLangObjectNull = (model) != (null);
    // The click is ignored unless the action, the handler and the model are all non-null.
    if ((anonymousActionJavaLangObjectNull) && (((eventHandler) != (null)) && (modelJavaLangObjectNull))) {


        eventHandler.onClick(callbackArg_0, anonymousAction, model.getMetricsProperties());
    }
  }
}
