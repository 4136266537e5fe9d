/*
 * Base fragment exposing a lazily resolved playback client and an activity-scoped playback view
 * model assembled from that client, the session manager and the playback state DAO.
 */
package com.nordetro.features.media.ui.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.fragments.BaseFragment
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.media.MediaPlaybackAware
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.viewmodels.MediaPlaybackViewModel

abstract class MediaPlaybackAwareFragment(@LayoutRes contentLayoutId: Int = 0) : BaseFragment(contentLayoutId),
    MediaPlaybackAware {
    /**
     * Accessing this before attachment throws, since requireContext runs inside the lazy block.
     */
    override val client by lazy { MediaPlaybackClient.getInstance(requireContext()) }

    /**
     * Activity scope means a dialog and fragment in one activity share this instance.
     */
    protected val mediaPlaybackViewModel: MediaPlaybackViewModel by activityViewModels {
        MediaPlaybackViewModel.Factory(
            client,
            SessionManager.getInstance(requireContext()),
            AppDatabase.getInstance(requireContext()).mediaPlaybackStateDao
        )
    }
}
