/*
 * Hosts the screen where one member's post-as permissions are viewed and changed. onCreate builds
 * the view model from the signed-in user's organization and the member passed in the launching
 * intent, binds it to the layout, creates the presenter, which starts loading at once, and then
 * wires the list adapter to the view model's adapter data. The activity is also the event handler
 * for list rows and the bottom-sheet menu, and it forwards toggles and removals to the presenter.
 */
package com.nordetro.module.community.postassettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calrirex.network.features.authentication.User;
import com.calrirex.network.features.shared.Resource;
import com.calrirex.network.model.response.members.Member;
import com.nordetro.R;
import com.nordetro.base.BaseApplication;
import com.nordetro.base.BaseDataBindingActivity;
import com.nordetro.databinding.PostAsSettingsActivityBinding;
import com.nordetro.databinding.PostingAsMenuBinding;
import com.nordetro.features.authentication.SessionManager;
import com.nordetro.repository.Repository;
import com.nordetro.repository.RepositoryErrorHandler;

public class PostAsSettingsActivity extends BaseDataBindingActivity {
    /**
     * Key under which createIntent stores the member; initializeViewModel reads it back as a
     * Parcelable.
     */
    private static final String EXTRA_MEMBER = "com.nordetro.module.community.memberpermissions.MEMBER";
    private static final String ANALYTICS_SCREEN_NAME = "Permissions - Post As Leaders";
    /**
     * Obtained when the activity object is constructed, before onCreate runs.
     */
    private final SessionManager sessionManager = SessionManager.getInstance(this);
    private PostAsSettingsPresenter presenter;

    public static Intent createIntent(Context context, Member member) {
        Intent intent = new Intent(context, PostAsSettingsActivity.class);
        intent.putExtra(EXTRA_MEMBER, member);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PostAsSettingsViewModel viewModel = initializeViewModel();
        PostAsSettingsActivityBinding binding = initializeBinding(viewModel);
        setupPresenter(viewModel);
        setupRecyclerView(binding, viewModel);
    }

    private PostAsSettingsViewModel initializeViewModel() {
        // Requires the session to already hold a loaded user; a null resource or null data here
        // throws before any view is set up.
        Resource<User> userResource = sessionManager.getCurrentUser().getValue();
        String organizationId = userResource.getData().getOrganizationId();
        Intent intent = getIntent();
        Member member = intent.getParcelableExtra(EXTRA_MEMBER);
        // The provider returns the same instance across configuration changes for this activity,
        // but member and organizationId are assigned again on every onCreate.
        PostAsSettingsViewModel viewModel = new ViewModelProvider(this).get(PostAsSettingsViewModel.class);
        viewModel.member = member;
        viewModel.organizationId = organizationId;
        return viewModel;
    }

    private PostAsSettingsActivityBinding initializeBinding(PostAsSettingsViewModel viewModel) {
        PostAsSettingsActivityBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_post_as_settings);
        // Without a lifecycle owner, the LiveData visibility values bound in the layout would not
        // update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        return binding;
    }

    private void setupPresenter(PostAsSettingsViewModel viewModel) {
        Repository repository = BaseApplication.getRepository();
        RepositoryErrorHandler repositoryErrorHandler = new RepositoryErrorHandler(this);
        // The presenter's constructor starts the data request, so member and organizationId must
        // already be set on the view model; that is why this step comes after initializeViewModel.
        presenter = new PostAsSettingsPresenter(this, viewModel, repository, repositoryErrorHandler);
    }

    private void setupRecyclerView(PostAsSettingsActivityBinding binding,
                                   PostAsSettingsViewModel viewModel) {
        PostAsSettingsAdapter adapter = new PostAsSettingsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Each new or re-set adapter data value replaces the adapter's snapshot; the observer
        // stops with the activity's lifecycle.
        viewModel.adapterData.observe(this, adapter::updateAdapterData);
    }

    /**
     * Opened from a "posting as" row; shows a bottom-sheet menu for that member.
     */
    public void onPostingAsLeaderMenuClicked(Member postingAsLeader) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View contentView = inflateMenuLayoutForMember(postingAsLeader, bottomSheetDialog);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();
    }

    private View inflateMenuLayoutForMember(Member member, BottomSheetDialog dialog) {
        PostingAsMenuBinding postingAsMenuBinding =
                PostingAsMenuBinding.inflate(LayoutInflater.from(this));
        postingAsMenuBinding.setDialog(dialog);
        // The menu binding calls back onRemovePostingAsClicked with this dialog so the dialog can
        // close itself.
        postingAsMenuBinding.setEventHandler(this);
        postingAsMenuBinding.setMember(member);
        return postingAsMenuBinding.getRoot();
    }

    /**
     * The presenter removes the row locally before it sends the request, so the list updates
     * before the sheet closes.
     */
    public void onRemovePostingAsClicked(Member member, BottomSheetDialog dialog) {
        presenter.removePostingAsLeader(member);
        dialog.dismiss();
    }

    /**
     * Called from a leader toggle row with the new checked state; the presenter sends one
     * permission request per toggle.
     */
    public void onLeaderPostAsToggled(Member leader, boolean canPostAsLeader) {
        presenter.updatePostAsLeader(leader, canPostAsLeader);
    }

    /**
     * Name reported to the base activity for analytics.
     */
    @Override
    protected String getScreenName() { return ANALYTICS_SCREEN_NAME; }
}
