/*
 * Screen that lists the signed-in user's past payments. onCreate gets a lifecycle-scoped
 * PaymentHistoryViewModel and builds a PaymentListPresenter around it, which resets its state and
 * starts a fetch. It then binds the layout to the view model and attaches an adapter that redraws
 * whenever the view model's item list changes. Each scroll reports the last visible position to
 * the presenter, and onDestroy detaches the presenter.
 */
package com.nordetro.module.home.give.settings.paymenthistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrirex.network.features.authentication.User;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.PaymentHistoryBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.utils.wrappers.OnScrollListenerWrapper;

public class PaymentHistoryActivity extends BaseDataBindingActivity {

    private final SessionManager sessionManager = SessionManager.getInstance(this);
    private PaymentHistoryBinding binding;
    private PaymentListPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, PaymentHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the binding, so the fetch starts before the layout
        // exists. The recycler view setup needs both binding and presenter, so it must run last.
        PaymentHistoryViewModel viewModel = createPaymentHistoryViewModel();
        setUpPresenter(viewModel);
        setUpBinding(viewModel);
        setUpRecyclerView(binding.recyclerView);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void setUpBinding(PaymentHistoryViewModel viewModel) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_history);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
    }

    private void setUpPresenter(PaymentHistoryViewModel viewModel) {
        Repository repository = BaseApplication.getRepository();
        // Requires a signed-in user, because the session's current value and its data are read
        // without null checks.
        User user = sessionManager.getCurrentUser().getValue().getData();
        RepositoryErrorHandler repositoryErrorHandler = new RepositoryErrorHandler(this);
        presenter = new PaymentListPresenter(this, repository, viewModel, user, repositoryErrorHandler);
        presenter.resetPaymentHistoryState();
        presenter.fetchPaymentList();
    }

    private PaymentHistoryViewModel createPaymentHistoryViewModel() {
        // ViewModelProvider returns the existing instance when the activity is recreated, for
        // example on rotation.
        return new ViewModelProvider(this).get(PaymentHistoryViewModel.class);
    }

    private void setUpRecyclerView(RecyclerView recyclerView) {
        PaymentHistoryAdapter paymentHistoryAdapter = new PaymentHistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(paymentHistoryAdapter);
        binding.recyclerView.addOnScrollListener(new OnScrollListenerWrapper(this::onScrolled, null));
        // The observer follows this activity's lifecycle, and each new list fully replaces the
        // adapter's contents.
        presenter.viewModel.paymentHistoryItemViewModel.observe(this, paymentHistoryAdapter::updateData);
    }

    private void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Assumes the LinearLayoutManager set in setUpRecyclerView; any other layout manager would
        // fail this cast.
        int lastVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        presenter.updateLastVisibleItemPosition(lastVisibleItemPosition);
    }

    @Override
    protected String getScreenName() {
        return "Donate Payment History";
    }
}
