package com.nordetro.module.community.editcommunitymain.editdescription;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * This outlives configuration changes. The plain String fields are re-set by the activity each
 * time, and the LiveData fields drive the UI.
 */
public class EditCommunityDescriptionViewModel extends ViewModel {
    public String titleText;
    public String descriptionBody;
    public String viewType;
    public String organisationId;
    public MutableLiveData<Integer> doneButtonVisibility = new MutableLiveData<>();
    public MutableLiveData<Integer> backButtonDrawableRes = new MutableLiveData<>();
    public MutableLiveData<Boolean> communityDetailUpdateSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> enableDescriptionEditText = new MutableLiveData<>();

    public EditCommunityDescriptionViewModel() {

    }
}
