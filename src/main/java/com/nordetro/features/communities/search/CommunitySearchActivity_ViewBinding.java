/*
 * Binds views from a layout to fields of a CommunitySearchActivity, wires three click handlers,
 * and undoes all of it on unbind. The one-argument constructor searches the window's decor view,
 * so it needs the activity's content view to be set already. Every lookup is required: a missing
 * view id makes the constructor throw instead of leaving a field null. The three clickable views
 * are also kept in fields of this binding, so unbind can still detach their listeners after the
 * activity's own fields have been cleared.
 */
package com.nordetro.features.communities.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordetro.R;
import com.nordetro.base.BaseMvpActivity_ViewBinding;

public class CommunitySearchActivity_ViewBinding extends BaseMvpActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private CommunitySearchActivity target;

    private View clearLocationButtonView;
    private View clearTitleButtonView;
    private View addCommunityButtonView;


    public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
        // The base binding runs first, so base-activity views are bound before this screen's
        // views.
        super(target, source);
        this.target = target;

        target.backButton = Utils.findRequiredView(source, R.id.back_button, "field 'backButton'");
        target.skipButton = Utils.findRequiredView(source, R.id.skip_button, "field 'skipButton'");
        target.locationContainer = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'locationContainer'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchBarTitle = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBarTitle'", AutoCompleteTextView.class);
        target.searchBarLocation = Utils.findRequiredViewAsType(source, R.id.location_search_autocompletetextview, "field 'searchBarLocation'", AutoCompleteTextView.class);


        View view = Utils.findRequiredView(source, R.id.action_cancel_location, "field 'clearLocationTextButton' and method 'clearLocation'");
        target.clearLocationTextButton = view;
        clearLocationButtonView = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so a double tap on this button
        // calls clearLocation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearLocation();
            }
        });

        view = Utils.findRequiredView(source, R.id.action_cancel_title, "field 'clearTitleTextButton' and method 'clearTitle'");
        target.clearTitleTextButton = view;
        clearTitleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearTitle();
            }
        });

        view = Utils.findRequiredView(source, R.id.add_community_button, "field 'addCommunityButton' and method 'onAddCommunityClicked'");
        target.addCommunityButton = view;
        addCommunityButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddCommunityClicked();
            }
        });

        target.addCommunityTitle = Utils.findRequiredView(source, R.id.add_community_title, "field 'addCommunityTitle'");
    }

    @Override
    public void unbind() {
        CommunitySearchActivity target = this.target;
        // A second unbind is treated as an error, not as a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.skipButton = null;
        target.locationContainer = null;
        target.recyclerView = null;
        target.searchBarTitle = null;
        target.searchBarLocation = null;
        target.clearLocationTextButton = null;
        target.clearTitleTextButton = null;
        target.addCommunityButton = null;
        target.addCommunityTitle = null;

        // Listeners are removed through the references kept here, because the target's matching
        // fields were nulled just above.
        clearLocationButtonView.setOnClickListener(null);
        clearLocationButtonView = null;
        clearTitleButtonView.setOnClickListener(null);
        clearTitleButtonView = null;
        addCommunityButtonView.setOnClickListener(null);
        addCommunityButtonView = null;

        // The base bindings are cleared last, which reverses the order used in the constructor.
        super.unbind();
    }
}
