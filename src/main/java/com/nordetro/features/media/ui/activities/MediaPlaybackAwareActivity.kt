/*
 * Base for activities that use a media playback client from MediaPlaybackClient.getInstance and a
 * view model built from that client, the session manager and the stored playback-state DAO. Each
 * instance registers with the activity tracker on creation and deregisters on destroy.
 */
package com.nordetro.features.media.ui.activities

import android.media.AudioManager
import android.os.Bundle
import androidx.activity.viewModels
import com.nordetro.common.db.AppDatabase
import com.nordetro.common.ui.activities.BaseActivity
import com.nordetro.features.authentication.SessionManager
import com.nordetro.features.media.MediaPlaybackAware
import com.nordetro.features.media.clients.MediaPlaybackClient
import com.nordetro.features.media.ui.MediaPlaybackAwareActivityTracker
import com.nordetro.features.media.viewmodels.MediaPlaybackViewModel

abstract class MediaPlaybackAwareActivity : BaseActivity(), MediaPlaybackAware {
    /**
     * Resolved on first access, not at construction.
     */
    override val client: MediaPlaybackClient by lazy {
        MediaPlaybackClient.getInstance(this)
    }

    /**
     * The factory reads client when the view model is first requested, which also triggers the
     * lazy client lookup.
     */
    protected val mediaPlaybackViewModel: MediaPlaybackViewModel by viewModels {
        MediaPlaybackViewModel.Factory(
            client,
            SessionManager.getInstance(this),
            AppDatabase.getInstance(this).mediaPlaybackStateDao,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        MediaPlaybackAwareActivityTracker.onCreated(this)
    }

    override fun onDestroy() {
        // Deregisters before base teardown, mirroring onCreate, which registers after base setup.
        MediaPlaybackAwareActivityTracker.onDestroyed(this)
        super.onDestroy()
    }
}
