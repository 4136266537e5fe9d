// Stand-in for com.sendbird.android.params.GroupChannelUpdateParams (Sendbird Chat SDK, not to be had): what
// GroupChannel.updateChannel changes; a null field is left as it is.
package com.sendbird.android.params

import java.io.File

class GroupChannelUpdateParams {
    var name: String? = null
    var coverImage: File? = null
}
