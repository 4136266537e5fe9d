/*
 * Empty view model that the giving settings layout is bound to.
 */
package com.nordetro.module.home.give.settings.settingslist;

import androidx.lifecycle.ViewModel;

public class GiveSettingViewModel extends ViewModel {
}
