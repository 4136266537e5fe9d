/*
 * One process-wide instance tracks one player and one Lifecycle at a time:
 * registerLifeCycleObserver chooses the Lifecycle that counts, and setPlayer swaps the player.
 * Events from any other Lifecycle that still has this observer registered are ignored by comparing
 * it with currentLifecycle. The one exception is onDestroy, which always unregisters. wasPlaying
 * carries the play-when-ready flag from onStop to the next onStart.
 */
package com.nordetro.views.players;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;

/**
 * Ties the video player on screen to the lifecycle of the screen that shows it: playback pauses
 * when the screen stops, resumes when it starts again, and the player is released when the screen
 * is destroyed.
 */
public class CommonPlayerLifeCycleObserver implements DefaultLifecycleObserver {

    private static CommonPlayerLifeCycleObserver instance;

    private Player player;
    private boolean wasPlaying;
    private Lifecycle currentLifecycle;

    /**
     * Synchronized so that two first calls made at the same time still create a single instance.
     */
    public static synchronized CommonPlayerLifeCycleObserver getInstance() {
        if (instance == null) {
            instance = new CommonPlayerLifeCycleObserver();
        }
        return instance;
    }

    /**
     * The previous Lifecycle is not unregistered here. Its events are filtered out until its own
     * onDestroy removes the observer.
     */
    public void registerLifeCycleObserver(Lifecycle lifecycle) {
        currentLifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    /**
     * The player now on screen; a player set before it is released.
     */
    public void setPlayer(Player player) {
        // Passing the same player again keeps it alive. Passing null releases the current player.
        if (this.player != null && this.player != player) {
            this.player.release();
        }
        this.player = player;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (player != null && wasPlaying && owner.getLifecycle() == currentLifecycle) {
            player.play();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (player != null && owner.getLifecycle() == currentLifecycle) {
            // This uses play-when-ready rather than isPlaying, so a player that was buffering with
            // playback intended also resumes on onStart.
            wasPlaying = player.getPlayWhenReady();
            player.pause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // The observer is removed before this check so an older Lifecycle is detached too, while
        // its destruction leaves the current player running.
        if (owner.getLifecycle() != currentLifecycle) {
            return;
        }
        currentLifecycle = null;
        if (player != null) {
            player.release();
            player = null;
        }
        // Cleared so the next screen's player does not start on its own.
        wasPlaying = false;
    }
}
