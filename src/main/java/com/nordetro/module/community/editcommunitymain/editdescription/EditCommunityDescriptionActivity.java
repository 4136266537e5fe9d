/*
 * A screen for reading or editing a community's description that also edits the community name;
 * the mode comes from an Intent extra. createIntent puts the text and mode into extras, and
 * onCreate copies them into a ViewModel that survives recreation. The presenter then sets up the
 * title, buttons and edit box through LiveData fields. Pressing done sends the text through the
 * presenter, and a true update-success value closes the screen with RESULT_OK.
 */
package com.nordetro.module.community.editcommunitymain.editdescription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.nordetro.R;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.EditCommunityDescriptionActivityBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.repository.RepositoryErrorHandler;
import com.nordetro.utils.AppUtils;

import java.util.Collections;
import java.util.Map;

public class EditCommunityDescriptionActivity extends BaseDataBindingActivity {
    private static final String COMMUNITY_DESCRIPTION_EXTRA = "com.nordetro.module.community.editcommunitymain.editdescription.arg_community_description";
    private static final String IS_DESCRIPTION_VIEW_EXTRA =
            "com.nordetro.module.community.editcommunitymain.editdescription.arg_description_view";
    /**
     * These three values are the only modes setupInitialUI and onDoneClicked handle; any other
     * viewType leaves the UI fields unset and makes done do nothing.
     */
    public static final String EDIT_DESCRIPTION = "editDescription";
    public static final String VIEW_DESCRIPTION = "viewDescription";
    public static final String EDIT_NAME = "editName";
    private EditCommunityDescriptionActivityBinding binding;
    private EditCommunityDescriptionPresenter presenter;
    private final SessionManager sessionManager = SessionManager.getInstance(this);

    @Override
    protected String getScreenName() {
        return "Edit Community Description";
    }

    @Override
    protected Map<String, Object> getScreenParams() {
        // Needs the presenter, which is only created in onCreate.
        return Collections.singletonMap("community_id", presenter.viewModel.organisationId);
    }

    /**
     * viewType should be one of VIEW_DESCRIPTION, EDIT_DESCRIPTION or EDIT_NAME. In name mode,
     * descriptionBody carries the current name.
     */
    public static Intent createIntent(Context context,
                                      String descriptionBody,
                                      String viewType
    ) {
        Intent intent = new Intent(context, EditCommunityDescriptionActivity.class);
        intent.putExtra(COMMUNITY_DESCRIPTION_EXTRA, descriptionBody);
        intent.putExtra(IS_DESCRIPTION_VIEW_EXTRA, viewType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditCommunityDescriptionViewModel viewModel = createEditCommunityDescriptionViewModel();
        // The presenter and its observers are created before the binding. LiveData sends values
        // only once the activity is started, so by the time moveCursorToEndOfText runs, the
        // binding already exists.
        setupPresenter(viewModel);
        setupBinding(viewModel);
        setupInitialUI();
    }

    private void setupBinding(EditCommunityDescriptionViewModel viewModel) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_community_description);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(this);
        binding.setViewModel(viewModel);
    }

    private void setupPresenter(EditCommunityDescriptionViewModel viewModel) {
        EditCommunityDescriptionPresenter editCommunityDescriptionPresenter = new EditCommunityDescriptionPresenter
                (viewModel, new RepositoryErrorHandler(this));
        presenter = editCommunityDescriptionPresenter;
        presenter.viewModel.communityDetailUpdateSuccess.observe(this, this::communityDetailUpdateSuccess);
        presenter.viewModel.enableDescriptionEditText.observe(this, this::moveCursorToEndOfText);
    }

    private EditCommunityDescriptionViewModel createEditCommunityDescriptionViewModel() {
        EditCommunityDescriptionViewModel viewModel = new ViewModelProvider(this)
                .get(EditCommunityDescriptionViewModel.class);
        // The extras are copied onto the ViewModel only when it is new, so after recreation any
        // text that was kept stays as it is.
        if (viewModel.viewType == null) {
            viewModel.descriptionBody = getIntent().getStringExtra(COMMUNITY_DESCRIPTION_EXTRA);
            viewModel.viewType = getIntent().getStringExtra(IS_DESCRIPTION_VIEW_EXTRA);
        }
        // Unlike the extras, the organization id is read again from the session each time the
        // screen is created, so a user with data must be present.
        viewModel.organisationId = sessionManager.getCurrentUser().getValue().getData().getOrganizationId();
        return viewModel;
    }

    private void setupInitialUI() {
        switch (presenter.viewModel.viewType) {
            case VIEW_DESCRIPTION:
                // View mode uses INVISIBLE, not GONE, for the done button, which keeps its layout
                // space, and it turns off the edit box and shows a back arrow. Both edit modes
                // show done, turn on editing and show a close icon.
                presenter.setupUIContent(View.INVISIBLE,
                        getString(R.string.community_description), false, R.drawable.vec_arrow_back_white_all);
                break;
            case EDIT_DESCRIPTION:
                presenter.setupUIContent(View.VISIBLE,
                        getString(R.string.edit_description), true, R.drawable.ic_close);
                break;
            case EDIT_NAME:
                presenter.setupUIContent(View.VISIBLE,
                        getString(R.string.edit_community_name), true, R.drawable.ic_close);
                break;
        }
    }

    private void moveCursorToEndOfText(boolean enable) {
        if (!enable) {
            return;
        }
        // The keyboard is shown even when there is no text; only moving the cursor needs text.
        new AppUtils(this).showSoftKeyboard();

        if (TextUtils.isEmpty(presenter.viewModel.descriptionBody)) {
            return;
        }

        if (binding == null) {
            throw new IllegalStateException("Must initialize binding before calling move cursor!");
        }

        // Posting waits until the edit box has been laid out with its text, so the cursor move is
        // not applied to an empty view.
        binding.editbox.post(() -> AppUtils.moveCursorToLast(binding.editbox));
    }

    public void onBackClicked() {
        onBackPressed();
    }

    public void onDoneClicked() {
        // View mode has no case here, so done does nothing there.
        switch (presenter.viewModel.viewType) {
            case EDIT_DESCRIPTION:
                presenter.updateCommunityDescription();
                break;
            case EDIT_NAME:
                // The name update also sends descriptionBody, because in this mode the edit box
                // holds the name.
                presenter.updateCommunityName();
                break;
        }
    }

    private void communityDetailUpdateSuccess(boolean isSuccess) {
        // A false value is ignored, so the screen stays open.
        if (!isSuccess) {
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }
}
