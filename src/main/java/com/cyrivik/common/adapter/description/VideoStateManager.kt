package com.cyrivik.common.adapter.description

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * One player shared by the video rows of a list, so only one video plays at a time. Observing a
 * lifecycle pauses the video on pause and releases the player on destroy.
 */
class VideoStateManager(context: Context) : LifecycleObserver {

    /**
     * The application context, so the shared player never holds on to an activity.
     */
    private val context = context.applicationContext
    private var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    private var onStopped: (() -> Unit)? = null

    /**
     * Plays url in playerView. The row that played before loses the player and gets its onStopped
     * called.
     */
    fun play(playerView: PlayerView, url: String, onStopped: () -> Unit) {
        // Detaching first runs the previous row's onStopped before this row's callback is stored.
        // A row is therefore never told to stop by its own play.
        detach()
        // The player is built on the first play and reused across rows. Only releasePlayer drops
        // it.
        val player = player ?: SimpleExoPlayer.Builder(context).build().also { player = it }
        this.playerView = playerView
        this.onStopped = onStopped
        playerView.player = player
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }

    /**
     * Stops the video if it plays in playerView, e.g. when its row is recycled.
     */
    fun stop(playerView: PlayerView) {
        // Compared by identity, so stopping a row that isn't playing leaves the current video
        // alone.
        if (this.playerView === playerView) {
            player?.stop()
            detach()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // Nothing here sets this back to true. Playback restarts only through play.
        player?.playWhenReady = false
    }

    /**
     * Frees the player; a later play builds a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun releasePlayer() {
        detach()
        player?.release()
        player = null
    }

    private fun detach() {
        playerView?.player = null
        playerView = null
        // Runs after the view has lost the player. It is cleared right after, so each callback
        // fires at most once.
        onStopped?.invoke()
        onStopped = null
    }
}
