/*
 * Writes, edits or deletes one prayer journal entry. The entry arrives as a parcelable intent
 * extra and is stored in the view model; when it is null, Done posts a new entry, and otherwise
 * Done updates that entry by its id. A presenter built around the view model and the session's
 * current user runs the requests and sets two LiveData flags that this activity observes. A true
 * save flag finishes with RESULT_OK, and a true delete flag goes back. The overflow button opens a
 * bottom dialog with edit, delete and cancel options.
 */
package com.nordetro.module.home.prayerjournal.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calrirex.network.features.authentication.User;
import com.calrirex.network.model.response.JournalResponse;
import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.JournalActivityBinding;
import com.nordetro.features.analytics.ui.AnalyticsUiExtensions;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.features.mainscreen.ui.activities.HomeActivity;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.utils.AppUtils;
import com.nordetro.utils.DialogsUtil;

public class JournalActivity extends BaseDataBindingActivity {

    JournalPresenter presenter;
    private JournalActivityBinding binding;
    /**
     * Key under which createIntent stores the entry and createJournalDetailViewModel reads it
     * back.
     */
    private static final String ARG_JOURNAL_OBJ = "arg_journal_obj";
    private AppUtils appUtils;
    private final SessionManager sessionManager = SessionManager.getInstance(this);
    /**
     * Kept in a field so the dialog's own click listeners can dismiss it; showOptionsPopup
     * replaces it on each overflow click.
     */
    private Dialog optionsDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must come first: the presenter's constructor reads its data to fill
        // journalText, and the binding takes the same instance.
        JournalDetailViewModel viewModel = createJournalDetailViewModel();
        setupPresenter(viewModel);
        setupBinding(viewModel);
        appUtils = new AppUtils(this);
        moveCursorToEnd();
    }

    private void setupPresenter(JournalDetailViewModel viewModel) {
        // Reads the current user synchronously from the session's LiveData; the presenter copies
        // its id into the view model for post and update requests.
        User user = sessionManager.getCurrentUser().getValue().getData();
        presenter = new JournalPresenter(user, viewModel, new RepositoryErrorHandler(this));

        // Both observers are tied to this activity's lifecycle, so LiveData delivers results only
        // while the screen is active.
        presenter.viewModel.isJournalAddedResponseSuccess.observe(this, this::onJournalSuccess);
        presenter.viewModel.isJournalDeletedResponseSuccess.observe(this,this::onJournalDelete);
    }

    private void onJournalDelete(Boolean isJournalDeleteSuccess) {
        // A false flag leaves the screen open; request errors go to the error handler and never
        // set this flag.
        if (!isJournalDeleteSuccess) return;
        onBackPressed();
    }

    private JournalDetailViewModel createJournalDetailViewModel() {
        // May be null, in which case the screen works on a new entry and Done posts instead of
        // updates.
        JournalResponse.Data journalObj = getIntent().getParcelableExtra(ARG_JOURNAL_OBJ);
        JournalDetailViewModel journalDetailViewModel = new ViewModelProvider(this).get(JournalDetailViewModel.class);
        journalDetailViewModel.data = journalObj;
        return journalDetailViewModel;
    }

    private void setupBinding(JournalDetailViewModel viewModel) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_journal);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(binding.backButton, this::onBackClick);
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(binding.overflowMenu, this::onOverFlowClick);
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(binding.doneClick, this::onDoneClick);
    }

    private void hideKeyboard(Boolean hideKeyboard) {
        if (!hideKeyboard) return;
        // Runs 100 ms later through a handler on the current thread's looper.
        new Handler().postDelayed(() -> AppUtils.hideSoftKeyboard(binding.journalEditText), 100);
    }

    private void moveCursorToEnd() {
        // Deferred by 100 ms on the main looper rather than run directly inside onCreate.
        new Handler().postDelayed(() -> moveJournalCursorToLast(), 100);
    }

    private void moveJournalCursorToLast() {
        binding.journalEditText.setFocusableInTouchMode(true);
        binding.journalEditText.requestFocus();
        // Puts the caret after the last character; an empty field gives position 0.
        binding.journalEditText.setSelection(binding.journalEditText.getText().length());
    }

    private void deleteJournal() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Not cancelable, so the user must choose yes or no.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getString(R.string.delete_journal_confirm_message));
        alertDialog.setPositiveButton(R.string.yes, (di, i) -> {
            di.dismiss();
            // An empty id closes the dialog without sending a delete request.
            if (TextUtils.isEmpty(presenter.viewModel.data.getId())) return;
            presenter.deleteJournal(presenter.viewModel.data.getId());
        });
        alertDialog.setNegativeButton(R.string.no, (di, i) -> di.dismiss());
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    public void onJournalSuccess(boolean journalSuccess) {
        if (!journalSuccess) return;
        // RESULT_OK tells the caller that the entry was posted or updated.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static Intent createIntent(Context context, JournalResponse.Data data) {
        Intent intent = new Intent(context, JournalActivity.class);
        intent.putExtra(ARG_JOURNAL_OBJ, data);
        return intent;
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideSoftKeyboard(binding.journalEditText);
        // When this is the only activity in its task, the home screen is started first, so going
        // back lands there instead of ending the task.
        if (isTaskRoot())
            startActivity(HomeActivity.createIntent(this));
        super.onBackPressed();
    }

    private void showOptionsPopup() {
        DialogsUtil dialogsUtil = new DialogsUtil();
        optionsDialog = dialogsUtil.openDialog(this, R.layout.view_journal_item_options);
        Window window = optionsDialog.getWindow();
        // Anchors the options dialog to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        TextView editText = optionsDialog.findViewById(R.id.tvposteditprayer);
        TextView deleteText = optionsDialog.findViewById(R.id.tvpostdelete);
        TextView cancelText = optionsDialog.findViewById(R.id.tvpostcancel);
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(editText, v -> {
            Editable editable = binding.journalEditText.getText();
            // Edit shows the field and Done again (the overflow stays hidden), focuses the field,
            // puts the caret at the end and opens the keyboard.
            presenter.updateJournalUI(View.VISIBLE);
            binding.journalEditText.setFocusableInTouchMode(true);
            binding.journalEditText.requestFocus();
            // getText can return null; the caret then goes to 0.
            int position = editable != null ? editable.length() : 0;
            binding.journalEditText.setSelection(position);
            appUtils.showSoftKeyboard();
            optionsDialog.dismiss();
        });
        AnalyticsUiExtensions.setAnalyticsAwareOnClickListener(deleteText, v -> {
            deleteJournal();
            optionsDialog.dismiss();
        });
        cancelText.setOnClickListener(v -> optionsDialog.dismiss());
        optionsDialog.show();
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onOverFlowClick(View view) {
        showOptionsPopup();
    }


    public void onDoneClick(View view) {
        // Blank text shows a toast and sends no request.
        if (TextUtils.isEmpty(binding.journalEditText.getText().toString())) {
            Toast.makeText(this, R.string.please_write_something, Toast.LENGTH_SHORT).show();
            return;
        }
        hideKeyboard(true);
        // An existing entry is updated by its id; otherwise the text is posted as a new entry for
        // the current user.
        if (presenter.viewModel.data != null) {
            presenter.updateJournal(binding.journalEditText.getText().toString(), presenter.viewModel.data.getId());
        } else
            presenter.postJournal(binding.journalEditText.getText().toString());
    }

    @Override
    protected String getScreenName() {
        return "Edit Prayer Journal";
    }
}
