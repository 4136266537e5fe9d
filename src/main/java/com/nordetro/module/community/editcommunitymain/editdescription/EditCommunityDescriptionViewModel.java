package com.nordetro.module.community.editcommunitymain.editdescription;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * This outlives configuration changes. descriptionBody and viewType are copied from the extras
 * only when it is new; the other String fields are set again on every create, and the LiveData
 * fields drive the UI.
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
