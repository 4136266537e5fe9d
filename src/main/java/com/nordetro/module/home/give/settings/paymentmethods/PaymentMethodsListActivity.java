/*
 * Shows the signed-in user's saved cards in a list and either picks one or manages them, depending
 * on a boolean extra read from the launch intent. onCreate injects dependencies, binds the layout,
 * reads the flag, wires the RecyclerView, then attaches the presenter and asks it to load. The
 * presenter answers through the view methods here, which swap between the list and the empty view
 * or show toasts. With the flag set, tapping a card asks the presenter to make it the default;
 * without it, the tapped card is returned to the caller and the screen closes.
 */
package com.nordetro.module.home.give.settings.paymentmethods;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrirex.network.model.response.CardResponse;
import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.ActivityPaymentMethodsListBinding;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;
import com.nordetro.utils.UtilsModule;

import java.util.List;

import javax.inject.Inject;

public class PaymentMethodsListActivity extends BaseDataBindingActivity implements PaymentMethodsView, PaymentMethodsAdapter.PaymentAdapterListener {
    /**
     * Extra key read by restoreFromIntent; when the extra is absent the flag defaults to false,
     * which means picker mode.
     */
    private static final String ARG_IS_FLOW_FROM_SETTINGS = "arg_is_flow_from_settings";
    /**
     * Public so the launching screen can read the chosen card back out of the result Intent.
     */
    public static final String CARD_SELECTED_DATA = "card_selected_data";

    @Inject
    PaymentMethodsPresenter mPresenter;
    @Inject
    PaymentMethodsAdapter mAdapter;
    @Inject
    LinearLayoutManager mLinearLayoutManager;
    @Inject
    AppUtils appUtils;
    @Inject
    DialogsUtil mDialogUtils;

    private ActivityPaymentMethodsListBinding binding;
    /**
     * Drives the toolbar title, the adapter mode and what a card tap does; it must be read from
     * the intent before setToolbarName and before the first list arrives.
     */
    private boolean isFlowFromSettings = false;
    /**
     * Keeps the latest options sheet so its own click handlers can dismiss it.
     */
    private Dialog optionsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because setCardRecyclerView and the presenter calls use
        // injected fields; the module gets this activity as both Context and adapter listener.
        DaggerPaymentMethodsComponent.builder()
                .utilsModule(new UtilsModule(this))
                .paymentMethodsModule(new PaymentMethodsModule(this, this))
                .build()
                .inject(this);
        setupBinding();
        // Must run before setToolbarName, which picks the title from the flag this sets.
        restoreFromIntent(getIntent());
        setToolbarName();
        setCardRecyclerView();
        // Attach before loading: getPaymentsMethod calls showProgress on the view straight away.
        mPresenter.attachView(this);
        mPresenter.getPaymentsMethod();

    }

    private void setToolbarName() {
        if (isFlowFromSettings)
            binding.toolbar.setTitle(getString(R.string.cards));
        else
            binding.toolbar.setTitle(getString(R.string.payment_information));

    }

    @Override
    protected String getScreenName() {
        return "Donate Payment Options";
    }


    /**
     * Builds the launch intent; pass true for the settings flow and false to pick a card for a
     * donation.
     */
    public static Intent createIntent(Context context, boolean isFlowFromSettings) {
        Intent intent = new Intent(context, PaymentMethodsListActivity.class);
        intent.putExtra(ARG_IS_FLOW_FROM_SETTINGS, isFlowFromSettings);
        return intent;
    }

    private void restoreFromIntent(Intent intent) {
        isFlowFromSettings = intent.getBooleanExtra(ARG_IS_FLOW_FROM_SETTINGS, false);
    }

    private void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_methods_list);
        binding.setLifecycleOwner(this);
    }

    private void setCardRecyclerView() {
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void showCardList(List<CardResponse.DataEntity> cardList) {
        // The flag goes to the adapter as well, so rows can differ between the two flows.
        mAdapter.updateData(cardList, isFlowFromSettings);
        showList();
    }

    @Override
    public void hideCardList() {
        showEmptyView();
    }

    @Override
    public void onUpdateDefaultFailure() {
        mAppUtils.showToast(getString(R.string.error_to_update_default_card));
    }

    @Override
    public void onUpdateDefaultSuccess() {
        mAppUtils.showToast(getString(R.string.default_card_updated));
    }

    @Override
    public void onDeleteSuccess(int position) {
        // Removes only the row at the position recorded when the delete was requested; the list is
        // not reloaded.
        mAdapter.delete(position);
    }

    @Override
    public void onDeleteFailure() {
        mAppUtils.showToast(getString(R.string.error_in_card_deletion));
    }

    @Override
    public void onCardClicked(CardResponse.DataEntity dataEntity) {
        if (isFlowFromSettings) {
            // Settings flow: the tap makes this card the default, and on success the presenter
            // reloads the list.
            mPresenter.setCardDefault(dataEntity.getId());
        } else {
            Intent intent = new Intent();
            // The whole card entry is returned, so it must be a type Intent can carry as an extra.
            intent.putExtra(CARD_SELECTED_DATA, dataEntity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCardLongClicked(CardResponse.DataEntity dataEntity, int position) {
        showFeedsOptionsPopup(dataEntity, position);
    }

    @Override
    public void onCreateCardClicked() {
        // OK without data; the caller can tell this from a card pick because CARD_SELECTED_DATA is
        // missing.
        setResult(RESULT_OK);
        finish();
    }

    private void showFeedsOptionsPopup(CardResponse.DataEntity dataEntity, int position) {
        // Reuses a shared options layout and hides the entries that do not apply, leaving only the
        // title, delete and cancel.
        optionsDialog = DialogsUtil.openDialog(this, R.layout.view_comments_item);
        optionsDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView title = optionsDialog.findViewById(R.id.pop_up_label);
        TextView editPrayer = optionsDialog.findViewById(R.id.tvcommenteditprayer);
        TextView deleteTV = optionsDialog.findViewById(R.id.tvcommentdelete);
        TextView cancel = optionsDialog.findViewById(R.id.tvcommentcancel);
        TextView flag = optionsDialog.findViewById(R.id.tvcommentFlag);
        View view1 = optionsDialog.findViewById(R.id.view1);

        title.setText(R.string.card_options);
        editPrayer.setVisibility(View.GONE);
        deleteTV.setVisibility(View.VISIBLE);
        flag.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);

        // The sheet is dismissed before the confirmation dialog opens, so the two dialogs never
        // stack.
        deleteTV.setOnClickListener(v -> {

            optionsDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Add the buttons
            builder.setCancelable(true);
            builder.setMessage(R.string.delete_card_confirm_message);
            // Only Yes sends the delete; the position travels through the presenter and comes back
            // in onDeleteSuccess.
            builder.setPositiveButton(R.string.yes, (dialog, id) -> mPresenter.deleteCard(dataEntity.getId(), position));
            builder.setNegativeButton(R.string.no, (dialog, id) -> dialog.dismiss());

            AlertDialog dialog = builder.create();

            dialog.show();
        });
        cancel.setOnClickListener(v -> {
            optionsDialog.dismiss();
        });
        optionsDialog.show();
    }

    @Override
    public void showEmptyView() {
        binding.rlEmptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        binding.rlEmptyView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteCardUsedCurrentlyInRecurringGift(String code, String message) {
        // Shows the server's message in a modal with a single dismiss button; the code argument is
        // not used.
        appUtils.showCustomModal(true,"",message,getString(R.string.dismiss),null,null,
                true,null, null);
    }
}
