/*
 * Base dialog giving subclasses a media playback client and a playback view model scoped to the
 * hosting activity, built from that client, the session manager and the playback state DAO.
 */
package com.nordetro.features.media.ui.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.fragments.BaseDialogFragment
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.media.MediaPlaybackAware
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.viewmodels.MediaPlaybackViewModel

abstract class MediaPlaybackAwareDialogFragment(@LayoutRes contentLayoutId: Int = 0) : BaseDialogFragment(contentLayoutId),
    MediaPlaybackAware {
    /**
     * Lazy so requireContext runs on first access, which must come after the dialog is attached.
     */
    override val client by lazy { MediaPlaybackClient.getInstance(requireContext()) }

    /**
     * The factory runs only when the activity holds no instance of this view model yet.
     */
    protected val mediaPlaybackViewModel: MediaPlaybackViewModel by activityViewModels {
        MediaPlaybackViewModel.Factory(
            client,
            SessionManager.getInstance(requireContext()),
            AppDatabase.getInstance(requireContext()).mediaPlaybackStateDao
        )
    }
}
