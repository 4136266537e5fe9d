package com.nordetro.module.community.editcommunitymain.editcommunityaddress;

import androidx.lifecycle.ViewModel;

/**
 * The address fields as typed (two-way bound to activity_edit_community_address).
 */
public class EditCommunityAddressViewModel extends ViewModel {

    /**
     * Set by the activity from the intent and by two-way binding. Any field may be null.
     */
    public String streetAddress;
    public String aptName;
    public String city;
    public String state;
    public String zipCode;
    public String country;
}
