// Stand-in for com.sendbird.uikit.model.DialogListItem (Sendbird UIKit, not to be had): one row of a list dialog,
// keyed and labelled by a string resource.
package com.sendbird.uikit.model

import androidx.annotation.StringRes

class DialogListItem(@StringRes val key: Int)
