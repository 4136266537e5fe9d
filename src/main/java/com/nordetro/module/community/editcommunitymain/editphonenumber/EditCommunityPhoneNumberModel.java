/*
 * Holds the phone screen's observable UI state: error visibility and text, whether Done is
 * enabled, and the update-success flag. It also keeps a plain organisation id set by the activity.
 */
package com.nordetro.module.community.editcommunitymain.editphonenumber;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EditCommunityPhoneNumberModel extends ViewModel {
    public MutableLiveData<Integer> errorTextVisibility = new MutableLiveData<>();
    public MutableLiveData<String> errorText = new MutableLiveData<>();
    public MutableLiveData<Boolean> enableDoneButton = new MutableLiveData<>();
    public MutableLiveData<Boolean> communityPhoneUpdateSuccess = new MutableLiveData<>();
    public String organisationId;

    /**
     * Empty text disables Done. Any other text enables Done and hides the error.
     */
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (TextUtils.isEmpty(sequence.toString())) {
            enableDoneButton.setValue(false);
        } else if (sequence.toString().length() > 0) {
            enableDoneButton.setValue(true);
            errorTextVisibility.setValue(View.INVISIBLE);
        }

    }
}
