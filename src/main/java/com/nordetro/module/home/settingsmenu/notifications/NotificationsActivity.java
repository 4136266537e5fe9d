/*
 * Shows the user's notification settings as switches grouped under category headers, and sends
 * each switch change to the server. onCreate injects the presenter, attaches this view and starts
 * the fetch. The presenter later calls getNotificationSettingSuccess, which builds one header per
 * category and one toggle row per item. Turning on a push-type switch while system notifications
 * are off opens the permission soft-ask screen. Its result either sends the toggle as on again or
 * turns the switch back off, and the id of that pending switch survives recreation through the
 * saved state.
 */
package com.nordetro.module.home.settingsmenu.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calrirex.network.model.response.NotificationSettingsResponse;
import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.common.ui.ContextExtensionsKt;
import com.nordetro.databinding.ActivityNotificationsBinding;
import com.nordetro.features.permissions.data.Permission;
import com.nordetro.features.permissions.ui.activities.SoftAskActivity;
import com.nordetro.utils.UtilsModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsActivity extends BaseDataBindingActivity implements NotificationsView{

    @Inject
    NotificationsPresenter presenter;

    private ActivityNotificationsBinding binding;
    private static final String PUSH = "push";
    private static final String KEY_PENDING_TOGGLE_ID = "pending_toggle_id";

    private CompoundButton buttonView;
    private String pendingToggleId;

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires. RESULT_OK counts as granted; any other code, including backing out of
     * the screen, counts as denied.
     */
    private final ActivityResultLauncher<Intent> softAskActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            notificationPermissionGranted();
        } else {
            notificationPermissionDenied();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id of the switch that is waiting on a permission result, so the callback
        // after recreation still knows which setting to update. buttonView is not restored and
        // stays null.
        if (savedInstanceState != null) {
            pendingToggleId = savedInstanceState.getString(KEY_PENDING_TOGGLE_ID);
        }


        // Injection must finish before attachView, because presenter stays null until the
        // component sets it.
        DaggerNotificationsComponent.builder()
            .utilsModule(new UtilsModule(this))
            .notificationsModule(new NotificationsModule(this))
            .build()
            .inject(this);

       presenter.attachView(this);

        // The response is delivered on the main thread, so it cannot arrive before onCreate
        // returns and the content view has been set below.
        presenter.fetchNotificationSettings();
        setupBinding();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no permission request is pending.
        outState.putString(KEY_PENDING_TOGGLE_ID, pendingToggleId);
    }

    public static Intent createIntent(Context context){
        return new Intent(context,NotificationsActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Detaching clears the presenter's subscriptions, so a response that arrives after
        // destruction never reaches this view.
        hideProgress();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void getNotificationSettingSuccess(NotificationSettingsResponse.Data notificationData) {
        parseDataAndSetupDynamicView(notificationData);
    }

    private void setupBinding(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        binding.setLifecycleOwner(this);
    }

    private void parseDataAndSetupDynamicView(NotificationSettingsResponse.Data notificationData){
        List<View> appendedViewList = new ArrayList<>();
        // Wraps this context in the app theme so the inflated switches and labels resolve theme
        // attributes. Views are collected in order and added in one pass at the end. For example,
        // two categories with 2 and 1 items give header, item, item, header, item.
        LayoutInflater parentInflate = LayoutInflater.from(new ContextThemeWrapper(this, R.style.Theme_App));
        LinearLayout mainNotificationParentLayout = findViewById(R.id.notification_parent_layout);

        for(NotificationSettingsResponse.Data.Categories category : notificationData.getCategories()){
            setCategoryLabelData(parentInflate, mainNotificationParentLayout, category, appendedViewList);
            addSubGroupItems(parentInflate, category.getItems(), appendedViewList);
        }

        addAllViewsToParentLayout(appendedViewList, mainNotificationParentLayout);
    }

    private void addAllViewsToParentLayout(List<View> appendedViewList,
                                           LinearLayout mainNotificationParentLayout){
        for (int position=0 ; position< appendedViewList.size(); position++) {
            mainNotificationParentLayout.addView(appendedViewList.get(position));
        }
    }

    private void setCategoryLabelData (LayoutInflater parentInflate,
                                       LinearLayout mainNotificationParentLayout,
                                       NotificationSettingsResponse.Data.Categories category,
                                       List<View> appendedViewList) {

         // The parent is passed with attachToRoot false, so its layout params apply but the view
         // is not added yet.
         View groupForSubGroupInflater = parentInflate.inflate(R.layout.view_component_notification_group_label,
                mainNotificationParentLayout, false);

        TextView groupHeader = groupForSubGroupInflater.findViewById(R.id.group_header);
        groupHeader.setText(category.getName());
        appendedViewList.add(groupForSubGroupInflater);
    }

    private void addSubGroupItems (LayoutInflater layoutInflater,
                                   List<NotificationSettingsResponse.Data.Categories.Items> allItemsInCategory,
                                   List<View> appendedViewList){
        for (NotificationSettingsResponse.Data.Categories.Items items : allItemsInCategory) {
            // Inflated without a parent; the toggle container is then looked up by id and may be
            // the root or a nested child.
            View notificationToggleInflate = layoutInflater.inflate(R.layout.view_component_notification_toggle, null, false);
            ConstraintLayout notificationsToggleParent = notificationToggleInflate.findViewById(R.id.notifications_toggle_parent);
            setItemData(notificationToggleInflate,items,notificationsToggleParent,appendedViewList);
        }
    }

    private void setItemData(View itemInflater ,
                             NotificationSettingsResponse.Data.Categories.Items item,
                             ConstraintLayout notificationsToggleParent,
                             List<View> appendedViewList){
        setItemText(itemInflater,item);
        setItemToggle(itemInflater,item);
        // A nested container is detached from its inflated wrapper first, because addView throws
        // when a child already has a parent.
        if (notificationsToggleParent.getParent() != null) {
            ((ViewGroup) notificationsToggleParent.getParent()).removeView(notificationsToggleParent);
        }
        appendedViewList.add(notificationsToggleParent);
    }

    private void setItemToggle(View itemInflater , NotificationSettingsResponse.Data.Categories.Items item){
        SwitchMaterial switchMaterial = itemInflater.findViewById(R.id.item_toggle);
        // setChecked runs before the listener is attached, so loading the saved state does not
        // send a toggle request.
        switchMaterial.setChecked(item.getStatus());
        // The item id is stored in the tag, and the change handler reads it back as the key it
        // sends to the server.
        switchMaterial.setTag(item.getId());
        switchMaterial.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChangedForAnyToggle(buttonView, isChecked, item.getType()));
    }

    private void setItemText(View itemInflater,NotificationSettingsResponse.Data.Categories.Items item){
        TextView itemName = itemInflater.findViewById(R.id.item_name);
        itemName.setText(item.getName());
    }

    /**
     * Every change is sent first, even turning on a push switch while notifications are blocked.
     * If permission is then granted, the same id is sent as on again. If it is denied, the switch
     * is unchecked, which fires this handler again and sends off. Only items whose type matches
     * push, ignoring case, trigger the permission check.
     */
    void onCheckedChangedForAnyToggle(CompoundButton buttonView, boolean isChecked, String type) {
        presenter.toggleNotifications(buttonView.getTag().toString(), isChecked);
        if (type.equalsIgnoreCase(PUSH) && isChecked) {
            if (!ContextExtensionsKt.areNotificationsEnabled(this)) {
                this.buttonView = buttonView;
                this.pendingToggleId = buttonView.getTag().toString();
                softAskActivityLauncher.launch(SoftAskActivity.createIntent(this, Permission.NOTIFICATIONS.INSTANCE));
            }
        }
    }

    /**
     * Uses pendingToggleId rather than the switch, so it still works after the activity was
     * recreated while the soft-ask screen was open.
     */
    private void notificationPermissionGranted() {
        presenter.toggleNotifications(pendingToggleId, true);
    }

    private void notificationPermissionDenied() {
        // With the original switch available, unchecking it fires its listener, which sends the
        // off request. After recreation only the id is known, so the request is sent directly.
        if (buttonView != null) {
            buttonView.setChecked(false);
        } else {
            presenter.toggleNotifications(pendingToggleId, false);
        }
    }

    @Override
    protected String getScreenName() {
        return "Notifications";
    }
}
