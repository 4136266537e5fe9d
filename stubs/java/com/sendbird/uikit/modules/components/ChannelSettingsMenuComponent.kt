// Stand-in for com.sendbird.uikit.modules.components.ChannelSettingsMenuComponent (Sendbird UIKit, not to be had):
// the menu of the channel settings screen, whose rows have the ids push, members and leave.
package com.sendbird.uikit.modules.components

import android.view.View

class ChannelSettingsMenuComponent(val rootView: View?)
