package com.jaldavex.streaming.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.streaming.control.ExoPlayerStreamingControl
import app.streaming.control.StreamingBinder
import app.streaming.internal.streamingInjector
import app.player2.StreamingPlayer

class StreamingMediaPlayerService : Service() {

    /**
     * Assigned by the injector in onCreate, which the system runs before onBind, so the binder
     * never reads it unset.
     */
    lateinit var exoPlayerManager: StreamingPlayer

    // Return a binder which allows to communicate with the service through clear rules
    override fun onBind(intent: Intent): IBinder = StreamingBinder(ExoPlayerStreamingControl(exoPlayerManager))

    override fun onUnbind(intent: Intent?): Boolean {
        // If true if the system should call onRebind(Intent) on a subsequent bind
        return true
    }

    override fun onCreate() {
        super.onCreate()
        streamingInjector.inject(this)
    }

    override fun onDestroy() {
        // Release happens before super.onDestroy; all binders returned by onBind wrap this one
        // player instance.
        exoPlayerManager.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // If killed, after returning from here, do not recreate the service until it is
        // explicitly started again
        return START_NOT_STICKY
    }
}
