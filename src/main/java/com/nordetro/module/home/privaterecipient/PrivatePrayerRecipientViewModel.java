package com.nordetro.module.home.privaterecipient;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrirex.network.model.response.PrivatePrayerRecipientResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The people a private prayer was sent to.
 */
public class PrivatePrayerRecipientViewModel extends ViewModel {

    /**
     * Starts as an empty list, so observers never see null before the first load.
     */
    public MutableLiveData<List<PrivatePrayerRecipientResponse.Data>> recipients = new MutableLiveData<>(new ArrayList<>());

    public String postId;
}
