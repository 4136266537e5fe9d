/*
 * State shared by the journal screen and its presenter: View visibility constants for the overflow
 * menu, Done button and edit field, two result flags for save and delete, and the entry being
 * edited with its user id and text.
 */
package com.nordetro.module.home.prayerjournal.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrirex.network.model.response.JournalResponse;

public class JournalDetailViewModel extends ViewModel {
   public MutableLiveData<Integer> overflowMenuVisibility = new MutableLiveData<>();
   public MutableLiveData<Integer> doneButtonVisibility = new MutableLiveData<>();
   public MutableLiveData<Integer> journalEditTextVisibility = new MutableLiveData<>();
   public MutableLiveData<Boolean> isJournalAddedResponseSuccess = new MutableLiveData<>();
   public MutableLiveData<Boolean> isJournalDeletedResponseSuccess = new MutableLiveData<>();
   /**
    * Null while a new entry is being written.
    */
   public JournalResponse.Data data;
   public String userId;
   public String journalText;

    public JournalDetailViewModel() {
    }
}
