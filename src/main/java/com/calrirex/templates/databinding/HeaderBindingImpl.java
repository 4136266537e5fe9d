/*
 * Binds a page header model to a collapsing app bar, two toolbars, a title text, a search card, a
 * tab list and an included hero layout. Each setter stores its variable, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then re-reads and re-applies only the views that depend on the variables that changed. Bit
 * 0x200 is the invalidate-all bit and is part of every mask, so a full invalidate refreshes every
 * view. Bits above 0x200 are never stored in mDirtyFlags; executeBindings sets them only in its
 * local copy to record which branch of a null check was taken.
 */
package com.calrirex.templates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calrirex.configurableui.ColorParsersKt;
import com.calrirex.templates.BR;
import com.calrirex.templates.R;

/**
 * The included hero binding is local field 0, so its change events reach onFieldChange. Its
 * pending state and its lifecycle owner are also forwarded to it by hasPendingBindings and
 * setLifecycleOwner.
 */
public class HeaderBindingImpl extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots (0 to 9). The constructor reads each slot by index from the
        // array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The hero layout is included inside the view at slot 1 (collapsingToolbarLayout), and its
        // binding is stored in slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"hero"},
            new int[] {9},
            new int[] {R.layout.hero});
        // No view is located by id alone, so every view is reached through the slots above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * A title text that shows header.title.text, but only while a table of contents is set; it
     * also carries the table-of-contents click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The card that holds the search view; it is shown only when header.searchConfiguration is
     * non-null.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView7;

    public HeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match sIncludes: 0 is the app bar, 1 is the collapsing layout, 2 and 4 are
     * the two toolbars, 6 is the tabs list, 8 is the search view and 9 is the hero binding. Slots
     * 3, 5 and 7 are kept in private fields.
     */
    private HeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the local field count, which covers only the hero binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.calrirex.templates.databinding.HeroBinding) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.calrirex.configurableui.toolbar.PrayToolbar) bindings[4]
            );
        // Clearing each tag removes the markers that mapBindings used to find the views, so the
        // views carry no leftover binding tags.
        this.appBarLayout.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        // Registers hero as a contained binding, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.hero);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.searchView.setTag(null);
        this.tabsView.setTag(null);
        this.toolbar.setTag(null);
        // The binding is stored on the root view, so it can be looked up again from that view.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first full bind. It replaces the all-ones
        // starting value of mDirtyFlags with just 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x200 alone already selects every branch in
                // executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x200L;
        }
        // The included hero layout is invalidated as well, so it is fully rebound when
        // executeBindingsOn(hero) runs.
        hero.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the hero binding has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a BR id to its setter and returns false for any id that this layout does not declare. A
     * value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headerTabsCommitCallback == variableId) {
            setHeaderTabsCommitCallback((java.lang.Runnable) variable);
        }
        else if (BR.templateItemStateProvider == variableId) {
            setTemplateItemStateProvider((com.calrirex.templates.TemplateItemStateProvider) variable);
        }
        else if (BR.tableOfContents == variableId) {
            setTableOfContents((com.calrirex.network.features.templates.TableOfContents) variable);
        }
        else if (BR.stringProcessor == variableId) {
            setStringProcessor((com.calrirex.configurableui.StringProcessor) variable);
        }
        else if (BR.header == variableId) {
            setHeader((com.calrirex.network.features.templates.Header) variable);
        }
        else if (BR.eventHandler == variableId) {
            setEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (BR.headerTabsEventHandler == variableId) {
            setHeaderTabsEventHandler((com.calrirex.templates.ActionHandler) variable);
        }
        else if (BR.tableOfContentsOnClickListener == variableId) {
            setTableOfContentsOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the field, OR in its own bit under the lock,
     * notify observers of the property, then request a rebind. The bits are 0x2, 0x4, 0x8, 0x10,
     * 0x20, 0x40, 0x80 and 0x100, in setter order.
     */
    public void setHeaderTabsCommitCallback(@Nullable java.lang.Runnable HeaderTabsCommitCallback) {
        this.mHeaderTabsCommitCallback = HeaderTabsCommitCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerTabsCommitCallback);
        super.requestRebind();
    }
    public void setTemplateItemStateProvider(@Nullable com.calrirex.templates.TemplateItemStateProvider TemplateItemStateProvider) {
        this.mTemplateItemStateProvider = TemplateItemStateProvider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.templateItemStateProvider);
        super.requestRebind();
    }
    public void setTableOfContents(@Nullable com.calrirex.network.features.templates.TableOfContents TableOfContents) {
        this.mTableOfContents = TableOfContents;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tableOfContents);
        super.requestRebind();
    }
    public void setStringProcessor(@Nullable com.calrirex.configurableui.StringProcessor StringProcessor) {
        this.mStringProcessor = StringProcessor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stringProcessor);
        super.requestRebind();
    }
    public void setHeader(@Nullable com.calrirex.network.features.templates.Header Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }
    public void setEventHandler(@Nullable com.calrirex.templates.ActionHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    public void setHeaderTabsEventHandler(@Nullable com.calrirex.templates.ActionHandler HeaderTabsEventHandler) {
        this.mHeaderTabsEventHandler = HeaderTabsEventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.headerTabsEventHandler);
        super.requestRebind();
    }
    public void setTableOfContentsOnClickListener(@Nullable android.view.View.OnClickListener TableOfContentsOnClickListener) {
        this.mTableOfContentsOnClickListener = TableOfContentsOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.tableOfContentsOnClickListener);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the hero binding, so LiveData used inside the hero layout
     * follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hero.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the hero binding, is observed; any other id returns false, and no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHero((com.calrirex.templates.databinding.HeroBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true, so a rebind is
     * scheduled. No mask in executeBindings includes 0x1, so the hero itself is refreshed through
     * executeBindingsOn(hero).
     */
    private boolean onChangeHero(HeroBinding Hero, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads header fields at most once per pass and applies values in groups keyed by dirty-bit
     * masks. For example, setEventHandler alone sets 0x40, which matches masks 0x2f6, 0x270 and
     * 0x240, so only the toolbar buttons and hero.setEventHandler are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields into locals, so every view in this pass sees one consistent set of
        // values.
        java.lang.Runnable headerTabsCommitCallback = mHeaderTabsCommitCallback;
        com.calrirex.templates.TemplateItemStateProvider templateItemStateProvider = mTemplateItemStateProvider;
        com.calrirex.network.features.templates.TableOfContents tableOfContents = mTableOfContents;
        com.calrirex.configurableui.StringProcessor stringProcessor = mStringProcessor;
        com.calrirex.network.features.templates.Header header = mHeader;
        com.calrirex.templates.ActionHandler eventHandler = mEventHandler;
        com.calrirex.templates.ActionHandler headerTabsEventHandler = mHeaderTabsEventHandler;
        android.view.View.OnClickListener tableOfContentsOnClickListener = mTableOfContentsOnClickListener;
        // Each derived value starts at a default (false, 0 or null). Only the branches selected by
        // dirtyFlags overwrite it, and the view groups below use these values only under masks
        // that include the branch that computed them.
        boolean tableOfContentsIsNull = false;
        int tocTextVisibility = 0;
        java.lang.String tocText = null;
        java.util.List<com.calrirex.network.features.templates.Button> headerButtons = null;
        java.lang.String headerInboxConfigurationHeaderButtonId = null;
        com.calrirex.network.features.templates.Hero headerHero = null;
        com.calrirex.network.features.templates.Title headerTitleObject = null;
        java.lang.String headerTitle = null;
        boolean headerTitleNotNull = false;
        boolean headerButtonsNotNull = false;
        java.lang.String headerQueryHint = null;
        java.lang.String backgroundColorToken = null;
        java.lang.String titleTextColorToken = null;
        java.lang.String fontStyleToken = null;
        int collapsingToolbarVisibilityInt = 0;
        int heroContainerViewVisibilityInt = 0;
        int searchVisibilityInt = 0;
        int headerTabsViewVisibilityInt = 0;
        int toolbarVisibilityInt = 0;
        int toolbarViewColorInt = 0;
        int headerTabsViewColor = 0;
        int collapsingToolbarColor = 0;
        int titleTextColor = 0;
        java.util.List<com.calrirex.network.features.templates.Tab> headerTabs = null;

            // Mask 0x228 covers invalidate-all, header and tableOfContents, the inputs of the
            // toolbar title. A null table of contents sets local bit 0x800000, which makes the
            // header title be read further down.
            if ((dirtyFlags & 0x228L) != 0) {

                    // read (tableOfContents) == (null)
                    tableOfContentsIsNull = (tableOfContents) == (null);
                if((dirtyFlags & 0x228L) != 0) {
                    if(tableOfContentsIsNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Mask 0x208 covers only tableOfContents and invalidate-all. The title text view is
            // visible exactly when a table of contents is set.
            if ((dirtyFlags & 0x208L) != 0) {

                    // read (tableOfContents) != (null)
                    boolean tableOfContentsNotNull = (tableOfContents) != (null);
                if((dirtyFlags & 0x208L) != 0) {
                    if(tableOfContentsNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read (tableOfContents) != (null) ? View.VISIBLE : View.GONE
                    tocTextVisibility = ((tableOfContentsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

        // Mask 0x2f6 covers every input that reads header, apart from tableOfContents and the
        // click listener.
        if ((dirtyFlags & 0x2f6L) != 0) {


            // Buttons depend on header, eventHandler and stringProcessor (mask 0x270), so those
            // values are re-read when any of the three changes.
            if ((dirtyFlags & 0x270L) != 0) {

                    // read header.inboxConfiguration
                    com.calrirex.network.features.templates.InboxConfiguration headerInboxConfiguration = header != null ? header.getInboxConfiguration() : null;

                    // read header.buttons
                    headerButtons = header != null ? header.getButtons() : null;

                    // read header.inboxConfiguration.headerButtonId
                    headerInboxConfigurationHeaderButtonId = headerInboxConfiguration != null ? headerInboxConfiguration.getHeaderButtonId() : null;
            }
            // Mask 0x220 is the header-only group: hero, search, title, styles and colors are
            // recomputed only when header changes or on invalidate-all.
            if ((dirtyFlags & 0x220L) != 0) {

                    // read header.hero
                    headerHero = header != null ? header.getHero() : null;
                    // read header.searchConfiguration
                    com.calrirex.network.features.templates.SearchConfiguration searchConfigurationObject = header != null ? header.getSearchConfiguration() : null;
                    // read header.title
                    headerTitleObject = header != null ? header.getTitle() : null;
                    // read header.styles
                    com.calrirex.network.features.templates.Header.Styles headerStyle = header != null ? header.getStyles() : null;

                    // read (header.hero) != (null)
                    boolean headerHeroNotNull = (headerHero) != (null);
                    // read (header.searchConfiguration) != (null)
                    boolean searchConfigurationObjectNotNull = (searchConfigurationObject) != (null);
                // The hero visibility swaps two containers: with a hero, the collapsing layout is
                // VISIBLE and container view 3 is GONE; without a hero, the reverse.
                if((dirtyFlags & 0x220L) != 0) {
                    if(headerHeroNotNull) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x220L) != 0) {
                    if(searchConfigurationObjectNotNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read header.searchConfiguration.searchQueryHint
                    headerQueryHint = searchConfigurationObject != null ? searchConfigurationObject.getSearchQueryHint() : null;

                    // read header.title.text
                    headerTitle = headerTitleObject != null ? headerTitleObject.getText() : null;
                    // read header.title.styles
                    com.calrirex.network.features.templates.Title.Styles titleTextStyle = headerTitleObject != null ? headerTitleObject.getStyles() : null;

                    // read header.styles.backgroundColor
                    java.lang.String headerStyleBackgroundColor = headerStyle != null ? headerStyle.getBackgroundColor() : null;
                    // read header.styles.backgroundColorToken
                    backgroundColorToken = headerStyle != null ? headerStyle.getBackgroundColorToken() : null;

                    // read (header.hero) != (null) ? View.VISIBLE : View.GONE
                    collapsingToolbarVisibilityInt = ((headerHeroNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read (header.hero) != (null) ? View.GONE : View.VISIBLE
                    heroContainerViewVisibilityInt = ((headerHeroNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (header.searchConfiguration) != (null) ? View.VISIBLE : View.GONE
                    searchVisibilityInt = ((searchConfigurationObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read (header.title.text) != (null)
                    headerTitleNotNull = (headerTitle) != (null);

                    // read ColorParsersKt.parseColor(header.styles.backgroundColor, 0xFFFFFFFF)
                    headerTabsViewColor = ColorParsersKt.parseColor(headerStyleBackgroundColor, 0xFFFFFFFF);

                    // read ColorParsersKt.parseColor(header.styles.backgroundColor, 0x00000000)
                    toolbarViewColorInt = ColorParsersKt.parseColor(headerStyleBackgroundColor, 0x00000000);
                // A null title sets local bit 0x1000000, so the button list is checked as a second
                // way to show the toolbars.
                if((dirtyFlags & 0x220L) != 0) {
                    if(headerTitleNotNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                    // read header.title.styles.textColorToken
                    titleTextColorToken = titleTextStyle != null ? titleTextStyle.getTextColorToken() : null;
                    // read header.title.styles.fontStyleToken
                    fontStyleToken = titleTextStyle != null ? titleTextStyle.getFontStyleToken() : null;
                    // read header.title.styles.color
                    java.lang.String titleTextStyleColor = titleTextStyle != null ? titleTextStyle.getColor() : null;
                    // read header.title.styles.backgroundColor
                    java.lang.String titleTextStyleBackgroundColor = titleTextStyle != null ? titleTextStyle.getBackgroundColor() : null;

                    // read ColorParsersKt.parseColor(header.title.styles.color, 0xFFFFFFFF)
                    titleTextColor = ColorParsersKt.parseColor(titleTextStyleColor, 0xFFFFFFFF);

                    // read ColorParsersKt.parseColor(header.title.styles.backgroundColor, 0x00000000)
                    collapsingToolbarColor = ColorParsersKt.parseColor(titleTextStyleBackgroundColor, 0x00000000);
            }
            // Tabs are rebound when header, either tab callback, stringProcessor or
            // templateItemStateProvider changes (mask 0x2b6), so the list is re-read for any of
            // them.
            if ((dirtyFlags & 0x2b6L) != 0) {

                    // read header.tabs
                    headerTabs = header != null ? header.getTabs() : null;
                // Tab visibility depends only on header.tabs, so it is recomputed only under the
                // header mask.
                if ((dirtyFlags & 0x220L) != 0) {

                        // read (header.tabs) != (null)
                        boolean headerTabsNotNull = (headerTabs) != (null);
                    if((dirtyFlags & 0x220L) != 0) {
                        if(headerTabsNotNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read (header.tabs) != (null) ? View.VISIBLE : View.GONE
                        headerTabsViewVisibilityInt = ((headerTabsNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }

        // Runs only when the title text is null. The buttons list then decides whether the
        // toolbars are shown.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read (header.buttons) != (null)
                headerButtonsNotNull = (headerButtons) != (null);
        }
        // When only tableOfContents changed (bit 0x8 without 0x20), the header block above was
        // skipped and headerTitle is still null. It is re-read here so that the toolbar title is
        // not cleared by mistake.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read header.title
                if (header != null) {
                    headerTitleObject = header.getTitle();
                }
                // read header.title.text
                if (headerTitleObject != null) {
                    headerTitle = headerTitleObject.getText();
                }
        }
        // The toolbars show the header title only when there is no table of contents; with one,
        // their title becomes null and text view 5 shows the title instead.
        if ((dirtyFlags & 0x228L) != 0) {

                // read (tableOfContents) == (null) ? header.title.text : null
                tocText = tableOfContentsIsNull ? headerTitle : null;
        }
        // The toolbars are shown when a title or a button list exists. For example, title null and
        // buttons non-null gives true, so VISIBLE; both null gives GONE.
        if ((dirtyFlags & 0x220L) != 0) {

                // read (header.title.text) != (null) ? true : (header.buttons) != (null)
                boolean toolbarShown = headerTitleNotNull ? true : headerButtonsNotNull;
            if((dirtyFlags & 0x220L) != 0) {
                if(toolbarShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read toolbarShown ? View.VISIBLE : View.GONE
                toolbarVisibilityInt = ((toolbarShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies all header-derived values. The app bar and toolbar use a transparent fallback
        // color, while the tabs and the title text use 0xFFFFFFFF as their fallback when
        // parseColor gets a missing color string.
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBarLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(toolbarViewColorInt));
            // The token adapter runs after the parsed-color drawable is set, so any background it
            // applies comes last. The same order is used for the collapsing toolbar, the tabs and
            // the toolbar.
            com.calrirex.configurations.bindings.ViewBindingAdaptersKt.setBackgroundColor(this.appBarLayout, backgroundColorToken, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.collapsingToolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(collapsingToolbarColor));
            // The same parsed title color is given to both toolbars and to text view 5.
            this.collapsingToolbar.setTitleTextColor(titleTextColor);
            com.calrirex.configurations.bindings.ToolbarBindingAdaptersKt.setTextStyle(this.collapsingToolbar, fontStyleToken);
            this.collapsingToolbar.setVisibility(toolbarVisibilityInt);
            com.calrirex.configurations.bindings.ToolbarBindingAdaptersKt.setTextColor(this.collapsingToolbar, titleTextColorToken, null);
            com.calrirex.configurations.bindings.ViewBindingAdaptersKt.setBackgroundColor(this.collapsingToolbar, backgroundColorToken, null);
            // The collapsing layout, which holds the hero, and container view 3 get opposite
            // visibilities, computed from the same hero null check.
            this.collapsingToolbarLayout.setVisibility(collapsingToolbarVisibilityInt);
            this.hero.setModel(headerHero);
            this.mboundView3.setVisibility(heroContainerViewVisibilityInt);
            // Text view 5 always receives the title text, but whether it shows depends on
            // tableOfContents under mask 0x208.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, headerTitle);
            this.mboundView5.setTextColor(titleTextColor);
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextStyle(this.mboundView5, fontStyleToken);
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setIconColor(this.mboundView5, titleTextColorToken, null);
            com.calrirex.configurations.bindings.TextViewBindingAdaptersKt.setTextColor(this.mboundView5, titleTextColorToken, null);
            // Visibility and query hint both come from header.searchConfiguration; a null
            // configuration hides the card and sets a null hint.
            this.mboundView7.setVisibility(searchVisibilityInt);
            this.searchView.setQueryHint(headerQueryHint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabsView, androidx.databinding.adapters.Converters.convertColorToDrawable(headerTabsViewColor));
            this.tabsView.setVisibility(headerTabsViewVisibilityInt);
            com.calrirex.configurations.bindings.ViewBindingAdaptersKt.setBackgroundColor(this.tabsView, backgroundColorToken, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(toolbarViewColorInt));
            this.toolbar.setTitleTextColor(titleTextColor);
            com.calrirex.configurations.bindings.ToolbarBindingAdaptersKt.setTextStyle(this.toolbar, fontStyleToken);
            this.toolbar.setVisibility(toolbarVisibilityInt);
            com.calrirex.configurations.bindings.ToolbarBindingAdaptersKt.setTextColor(this.toolbar, titleTextColorToken, null);
            com.calrirex.configurations.bindings.ViewBindingAdaptersKt.setBackgroundColor(this.toolbar, backgroundColorToken, null);
        }
        // Both toolbars get the same title, which is null whenever a table of contents is set.
        if ((dirtyFlags & 0x228L) != 0) {
            // api target 1

            this.collapsingToolbar.setTitle(tocText);
            this.toolbar.setTitle(tocText);
        }
        // Both toolbars receive the same buttons; the inbox configuration's headerButtonId is
        // passed along with them.
        if ((dirtyFlags & 0x270L) != 0) {
            // api target 1

            com.calrirex.templates.toolbar.ToolbarAdaptersKt.setButtons(this.collapsingToolbar, headerButtons, headerInboxConfigurationHeaderButtonId, eventHandler, stringProcessor);
            com.calrirex.templates.toolbar.ToolbarAdaptersKt.setButtons(this.toolbar, headerButtons, headerInboxConfigurationHeaderButtonId, eventHandler, stringProcessor);
        }
        // Each hero variable is forwarded only when its own bit or the invalidate-all bit is set,
        // so an unrelated change does not reset the hero.
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.hero.setEventHandler(eventHandler);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // api target 1

            this.hero.setStringProcessor(stringProcessor);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // api target 1

            this.hero.setTemplateItemStateProvider(templateItemStateProvider);
        }
        // Mask 0x300 is the click listener's bit plus invalidate-all.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            this.mboundView5.setOnClickListener(tableOfContentsOnClickListener);
        }
        // Visibility comes from the table-of-contents null check, not from the title, so a set
        // table of contents with a null title shows an empty view.
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(tocTextVisibility);
        }
        // All five tab inputs are passed together, so a change in any one of them rebinds the
        // whole tabs list.
        if ((dirtyFlags & 0x2b6L) != 0) {
            // api target 1

            com.calrirex.templates.tab.TabBindingAdaptersKt.setTemplates(this.tabsView, headerTabs, headerTabsEventHandler, headerTabsCommitCallback, stringProcessor, templateItemStateProvider);
        }
        // Runs the hero binding's own pending bindings in the same pass, after its variables have
        // been set above.
        executeBindingsOn(hero);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hero
        flag 1 (0x2L): headerTabsCommitCallback
        flag 2 (0x4L): templateItemStateProvider
        flag 3 (0x8L): tableOfContents
        flag 4 (0x10L): stringProcessor
        flag 5 (0x20L): header
        flag 6 (0x40L): eventHandler
        flag 7 (0x80L): headerTabsEventHandler
        flag 8 (0x100L): tableOfContentsOnClickListener
        flag 9 (0x200L): null
    flag mapping end*/
}
