/*
 * A bound service that owns an injected player manager and gives clients a ControlBinder whose
 * StreamingControl forwards each call, unchanged, to that manager. A client that holds the
 * returned binder reaches the player through streamingControl. The manager is injected in
 * onCreate, before any onBind, and is released in onDestroy. Starting the service with an intent
 * does nothing beyond returning START_NOT_STICKY.
 */
package com.jaldavex.androidsportmodule.features.match.betclictv

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.view.SurfaceView
import com.jaldavex.androidsportmodule.core.player.IExoPlayerManager
import com.jaldavex.androidsportmodule.core.player.IOnEventListener
import com.jaldavex.androidsportmodule.injection.ComponentInjector
import javax.inject.Inject

class StreamingMediaPlayerService : Service() {

    /**
     * Set by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var exoPlayerManager: IExoPlayerManager

    override fun onCreate() {
        super.onCreate()
        ComponentInjector.component(this).inject(this)
    }

    override fun onDestroy() {
        // The player is freed when the system destroys the service, whether or not a client has
        // already called release through StreamingControl.
        exoPlayerManager.release()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed until it is started or bound again.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        // Each onBind builds a new binder and control object, but all of them wrap the same
        // exoPlayerManager, so every client drives one player.
        return ControlBinder(object : StreamingControl {

            override val isPlaying: Boolean
                get() {
                    return exoPlayerManager.isPlaying()
                }

            override fun addEventListener(eventListener: IOnEventListener) {
                exoPlayerManager.addEventListener(eventListener)
            }

            override fun loadUrl(url: String) {
                exoPlayerManager.loadUrl(url)
            }

            override fun release() {
                exoPlayerManager.release()
            }

            override fun removeEventListener(eventListener: IOnEventListener) {
                exoPlayerManager.removeEventListener(eventListener)
            }

            override fun start() {
                exoPlayerManager.start()
            }

            override fun setSurfaceView(surfaceView: SurfaceView) {
                exoPlayerManager.setSurfaceView(surfaceView)
            }

            override fun play() {
                exoPlayerManager.play()
            }

            override fun pause() {
                exoPlayerManager.pause()
            }

            override fun stop() {
                exoPlayerManager.stop()
            }
        })

    }

    /**
     * A plain Binder that only carries the control object, so it is useful only to clients in the
     * same process.
     */
    class ControlBinder(val streamingControl: StreamingControl) : Binder()


    /**
     * The contract given to clients; the anonymous object in onBind implements each member by
     * calling the player manager method of the same name.
     */
    interface StreamingControl {

        val isPlaying: Boolean

        fun addEventListener(eventListener: IOnEventListener)

        fun loadUrl(url: String)

        fun release()

        fun removeEventListener(eventListener: IOnEventListener)

        fun start()

        fun setSurfaceView(surfaceView: SurfaceView)

        fun play()

        fun pause()

        fun stop()

    }
}
