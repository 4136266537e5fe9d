/*
 * Holds the service editor's state, which survives activity recreation: bound name, day and time
 * fields, the Next enabled flag and the success flag. It also keeps the service being edited (null
 * when adding), the organisation id and the two click flags.
 */
package com.nordetro.module.community.editcommunitymain.editservicetimes;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calrirex.network.model.response.CommunityProfileResponse;

public class EditCommunityTimesViewModel extends ViewModel {
    public MutableLiveData<String> serviceName = new MutableLiveData<>();
    public MutableLiveData<String> serviceDay = new MutableLiveData<>();
    public MutableLiveData<String> serviceTime = new MutableLiveData<>();
    public MutableLiveData<Boolean> isNextEnabled = new MutableLiveData<>();
    public CommunityProfileResponse.Community.ServicesData servicesData;
    public boolean isDayClicked;
    public boolean isTimeClicked;
    public String organisationId;

    /**
     * Package-private, since only the presenter and activity in this package set and observe it.
     */
    MutableLiveData<Boolean> onServiceAddedSuccess = new MutableLiveData<>();
}
