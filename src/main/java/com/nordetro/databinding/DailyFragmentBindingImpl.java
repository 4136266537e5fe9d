/*
 * Binds a DailyFullScreen and its handlers to the daily_fragment views, and tracks what needs
 * rebinding in a dirty-flag bit mask. Each setter that affects views stores its variable, sets its
 * own bit under the object lock, notifies listeners and requests a rebind. executeBindings later
 * takes a snapshot of the mask, clears it, and re-applies only the views whose mask test matches.
 * Bit 0x100 stands for a full refresh; invalidateAll sets it, and the constructor calls
 * invalidateAll. The three included layouts, for the background, the author view and the button
 * row, are separate bindings that get their variables from here and are invalidated, executed and
 * given the lifecycle owner together with this one.
 */
package com.nordetro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calrirex.configurableui.StringProcessor;
import com.calrirex.configurations.bindings.TextViewBindingAdaptersKt;
import com.calrirex.network.features.dailies.DailyFullScreen;
import com.calrirex.network.features.templates.Background;
import com.calrirex.network.features.templates.Button;
import com.calrirex.network.features.templates.ButtonRow;
import com.calrirex.network.features.templates.TemplateItem;
import com.calrirex.templates.ActionHandler;
import com.calrirex.templates.TemplateItemStateProvider;
import com.calrirex.templates.buttonrow.ButtonRowModelAdaptersKt;
import com.calrirex.templates.databinding.BackgroundBinding;
import com.calrirex.templates.databinding.ButtonRowBinding;
import com.nordetro.R;
import com.nordetro.features.dailies.data.DailyExtensionsKt;
import com.nordetro.features.dailies.ui.DailyActionHandler;
import com.nordetro.features.dailies.ui.DailyBindingAdaptersKt;

import java.util.List;

public class DailyFragmentBindingImpl extends DailyFragmentBinding  {

    /**
     * Describes the three layouts included under slot 0, the root: their tags, the binding-array
     * slots 8, 9 and 10 their bindings go into, and their layout ids. 21 is the total slot count,
     * which mapBindings also uses.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id instead of by binding tag, each mapped to its slot from 11 to 20; slots
     * 1 to 7 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"background", "daily_author_view", "button_row"},
            new int[] {8, 9, 10},
            new int[] {R.layout.background,
                R.layout.daily_author_view,
                R.layout.button_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentStartGuideline, 11);
        sViewsWithIds.put(R.id.contentEndGuideline, 12);
        sViewsWithIds.put(R.id.contentTopGuideline, 13);
        sViewsWithIds.put(R.id.contentBottomGuideline, 14);
        sViewsWithIds.put(R.id.headerBarrier, 15);
        sViewsWithIds.put(R.id.playbackControlsBarrier, 16);
        sViewsWithIds.put(R.id.playPauseButton, 17);
        sViewsWithIds.put(R.id.mediaLoadingView, 18);
        sViewsWithIds.put(R.id.timeBar, 19);
        sViewsWithIds.put(R.id.durationView, 20);
    }
    /**
     * Binding of the included background layout from slot 8. The base class has no field for it,
     * so it is kept here to receive its model, the lifecycle owner and rebinds.
     */
    @NonNull
    private final BackgroundBinding mboundView01;

    public DailyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 21-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DailyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Slot numbers must agree with the static tables: for example, slot 9 is the
        // daily_author_view include and slot 14 is the bottom guideline.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[7]
            , (DailyAuthorViewBinding) bindings[9]
            , (ButtonRowBinding) bindings[10]
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[14]
            , (Guideline) bindings[12]
            , (Guideline) bindings[11]
            , (Guideline) bindings[13]
            , (TextView) bindings[20]
            , (Barrier) bindings[15]
            , (ProgressBar) bindings[18]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[17]
            , (Barrier) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (DefaultTimeBar) bindings[19]
            , (TextView) bindings[4]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.accessoryTemplatesListView.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.authorView);
        setContainedBinding(this.buttons);
        this.closeButton.setTag(null);
        this.container.setTag(null);
        this.mboundView01 = (BackgroundBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.minimizeButton.setTag(null);
        this.muteButton.setTag(null);
        this.quoteView.setTag(null);
        this.referenceView.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding so that a later bind on the same view finds it.
        setRootTag(root);
        // Runs last, once every field is assigned, because invalidateAll also touches the three
        // child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. 0x100 alone passes every mask test in
                // executeBindings, because each mask includes it.
                mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        authorView.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first under the lock, then each child; a single pending child is
            // enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (authorView.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its typed setter. A value of the wrong type for a known id
        // fails at the cast, while an unknown id returns false so the caller knows the variable
        // does not belong here.
        boolean variableSet = true;
        if (21 == variableId) {
            setLaunchedFromOnboarding((Boolean) variable);
        }
        else if (39 == variableId) {
            setTemplateItemStateProvider((TemplateItemStateProvider) variable);
        }
        else if (1 == variableId) {
            setActionHandler((ActionHandler) variable);
        }
        else if (36 == variableId) {
            setStringProcessor((StringProcessor) variable);
        }
        else if (11 == variableId) {
            setDaily((DailyFullScreen) variable);
        }
        else if (13 == variableId) {
            setEventHandler((DailyActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchedFromOnboarding(@Nullable Boolean LaunchedFromOnboarding) {
        // Only stores the value. No mask in executeBindings depends on it, so no dirty bit,
        // notification or rebind follows.
        this.mLaunchedFromOnboarding = LaunchedFromOnboarding;
    }

    @Override
    public void setTemplateItemStateProvider(@Nullable TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            // Bit 0x8 feeds the template list (mask 0x178) and both child bindings (mask 0x108).
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable ActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x10 feeds the template list (mask 0x178) and the child event handlers (mask
            // 0x110).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStringProcessor(@Nullable StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            // Bit 0x20 feeds the template list (mask 0x178) and the child string processors (mask
            // 0x120).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setDaily(@Nullable DailyFullScreen Daily) {
        this.mDaily = Daily;
        synchronized(this) {
            // Bit 0x40 triggers every view derived from the daily (mask 0x140) as well as the
            // template list.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable DailyActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x80 only re-applies the four click listeners (mask 0x180).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three children, so their views follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        authorView.setLifecycleOwner(lifecycleOwner);
        buttons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the button-row binding and field 1 is the author-view binding; any
        // other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeButtons((ButtonRowBinding) object, fieldId);
            case 1 :
                return onChangeAuthorView((DailyAuthorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change was taken and a rebind is due; field ids
     * other than 0 are ignored.
     */
    private boolean onChangeButtons(ButtonRowBinding Buttons, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings includes bit 0x1, so the rebind this causes
                    // reaches only the children, through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthorView(DailyAuthorViewBinding AuthorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is likewise outside every mask, so only the child bindings react.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask together under the lock, so a setter that runs during the
            // rest of this method sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass works from one set of values.
        TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        ActionHandler actionHandler = mActionHandler;
        StringProcessor stringProcessor = mStringProcessor;
        DailyFullScreen daily = mDaily;
        DailyActionHandler eventHandler = mEventHandler;
        List<TemplateItem> dailyAccessoryTemplates = null;
        String dailyBodyText = null;
        String dailyReferenceText = null;
        String dailyTitleText = null;
        Background dailyBackground = null;
        ButtonRow dailyButtonsRow = null;
        int dailyBodyGravity = 0;
        int dailyReferenceGravity = 0;
        int dailyTitleGravity = 0;
        String dailyBodyFontStyleToken = null;
        String dailyReferenceFontStyleToken = null;
        String dailyTitleFontStyleToken = null;
        String dailyBodyTextColorToken = null;
        String dailyReferenceTextColorToken = null;
        String dailyTitleTextColorToken = null;

        // 0x178 covers a change to the daily, to any of the three template helpers, or a full
        // refresh; each of these needs the template list rebuilt.
        if ((dirtyFlags & 0x178L) != 0) {

            // Only a daily change or a full refresh (0x140) re-reads texts, styles, background and
            // buttons. Example: after setActionHandler alone the mask is 0x10, so this block is
            // skipped, while the 0x178 and 0x110 blocks still run.
            if ((dirtyFlags & 0x140L) != 0) {
                DailyFullScreen.Text dailyBody = null;
                DailyFullScreen.Text dailyReference = null;
                DailyFullScreen.Text dailyTitle = null;
                List<Button> dailyButtons = null;
                DailyFullScreen.Text.Styles dailyBodyStyles = null;
                DailyFullScreen.Text.Styles dailyReferenceStyles = null;
                DailyFullScreen.Text.Styles dailyTitleStyles = null;

                // A null daily leaves every derived value at null or 0, so texts are cleared and
                // the adapters receive nulls.
                if (daily != null) {
                    dailyBody = daily.getBody();
                    dailyReference = daily.getReference();
                    dailyTitle = daily.getTitle();
                    dailyBackground = daily.getBackground();
                    dailyButtons = daily.getButtons();
                }

                if (dailyBody != null) {
                    dailyBodyStyles = dailyBody.getStyles();
                    dailyBodyText = dailyBody.getText();
                }

                if (dailyReference != null) {
                    dailyReferenceStyles = dailyReference.getStyles();
                    dailyReferenceText = dailyReference.getText();
                }

                if (dailyTitle != null) {
                    dailyTitleStyles = dailyTitle.getStyles();
                    dailyTitleText = dailyTitle.getText();
                }

                // Runs even when dailyButtons is null; toButtonRow decides what a null list
                // becomes.
                dailyButtonsRow = ButtonRowModelAdaptersKt.toButtonRow(dailyButtons);

                if (dailyBodyStyles != null) {
                    dailyBodyTextColorToken = dailyBodyStyles.getTextColorToken();
                    dailyBodyFontStyleToken = dailyBodyStyles.getFontStyleToken();
                }

                // getGravity is also called with null styles when a text section is missing, so it
                // supplies the fallback gravity.
                dailyBodyGravity = DailyExtensionsKt.getGravity(dailyBodyStyles);
                dailyReferenceGravity = DailyExtensionsKt.getGravity(dailyReferenceStyles);
                dailyTitleGravity = DailyExtensionsKt.getGravity(dailyTitleStyles);

                if (dailyReferenceStyles != null) {
                    dailyReferenceTextColorToken = dailyReferenceStyles.getTextColorToken();
                    dailyReferenceFontStyleToken = dailyReferenceStyles.getFontStyleToken();
                }

                if (dailyTitleStyles != null) {
                    dailyTitleTextColorToken = dailyTitleStyles.getTextColorToken();
                    dailyTitleFontStyleToken = dailyTitleStyles.getFontStyleToken();
                }
            }

            // Read outside the 0x140 block because the list also depends on the helpers; a change
            // to a helper alone re-sends the current templates.
            if (daily != null) {
                dailyAccessoryTemplates = daily.getAccessoryTemplates();
            }
        }
        if ((dirtyFlags & 0x178L) != 0) {

                // setTemplates always receives the templates together with all three helpers,
                // whichever of them changed.
                DailyBindingAdaptersKt.setTemplates(this.accessoryTemplatesListView, dailyAccessoryTemplates, actionHandler, stringProcessor, templateItemStateProvider);
        }
        if ((dirtyFlags & 0x110L) != 0) {

                // Both children share the parent's action handler.
                this.authorView.setEventHandler(actionHandler);
                this.buttons.setEventHandler(actionHandler);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                this.authorView.setStringProcessor(stringProcessor);
                this.buttons.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                this.authorView.setTemplateItemStateProvider(templateItemStateProvider);
                this.buttons.setTemplateItemStateProvider(templateItemStateProvider);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                // Each of the three text views gets its text, gravity, font style token and color
                // token from its own section of the daily; the third color argument is always
                // null.
                this.buttons.setModel(dailyButtonsRow);
                this.mboundView01.setModel(dailyBackground);
                TextViewBindingAdapter.setText(this.quoteView, dailyBodyText);
                this.quoteView.setGravity(dailyBodyGravity);
                TextViewBindingAdaptersKt.setTextStyle(this.quoteView, dailyBodyFontStyleToken);
                TextViewBindingAdaptersKt.setTextColor(this.quoteView, dailyBodyTextColorToken, null);
                TextViewBindingAdapter.setText(this.referenceView, dailyReferenceText);
                this.referenceView.setGravity(dailyReferenceGravity);
                TextViewBindingAdaptersKt.setTextStyle(this.referenceView, dailyReferenceFontStyleToken);
                TextViewBindingAdaptersKt.setTextColor(this.referenceView, dailyReferenceTextColorToken, null);
                TextViewBindingAdapter.setText(this.titleView, dailyTitleText);
                this.titleView.setGravity(dailyTitleGravity);
                TextViewBindingAdaptersKt.setTextStyle(this.titleView, dailyTitleFontStyleToken);
                TextViewBindingAdaptersKt.setTextColor(this.titleView, dailyTitleTextColorToken, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // The same handler listens on the close, minimize and mute buttons and on the
                // whole container; a null handler clears all four listeners.
                this.closeButton.setOnClickListener(eventHandler);
                this.container.setOnClickListener(eventHandler);
                this.minimizeButton.setOnClickListener(eventHandler);
                this.muteButton.setOnClickListener(eventHandler);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // Applied only on a full refresh (0x100) because it depends on no variable. The
                // quote text auto-sizes and is cut with an ellipsis at the end.
                TextViewBindingAdaptersKt.setAutoSizeText(this.quoteView, true, TextUtils.TruncateAt.END);
        }
        // The children run after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(authorView);
        executeBindingsOn(buttons);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
