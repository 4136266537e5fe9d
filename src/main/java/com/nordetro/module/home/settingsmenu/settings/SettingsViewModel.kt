package com.nordetro.module.home.settingsmenu.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the settings screen, filled by [SettingsPresenter] and shown by the layout's bindings.
 */
class SettingsViewModel : ViewModel() {
    /**
     * Holds no value until the presenter sets a list, so the activity's observer receives nothing
     * before then.
     */
    val settingsItems = MutableLiveData<List<SettingItem>>()
    val subscriptionUrl = MutableLiveData<String>()
    val supportIdentifier = MutableLiveData<String>()
    val appVersion = MutableLiveData<String>()
}
