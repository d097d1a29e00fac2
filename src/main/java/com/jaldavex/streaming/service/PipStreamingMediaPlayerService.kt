package com.jaldavex.streaming.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.streaming.control.ExoPlayerStreamingControl
import app.streaming.control.StreamingBinder
import app.streaming.internal.streamingInjector
import app.player2.StreamingPlayer

class PipStreamingMediaPlayerService : Service() {

    /**
     * Assigned by the injector in onCreate; the system calls onCreate before onBind, so onBind
     * always finds it set.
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
        // Released before super.onDestroy; every binder from onBind wraps this same player, so
        // none of them can drive it afterwards.
        exoPlayerManager.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // If killed, after returning from here, do not recreate the service until it is
        // explicitly started again
        return START_NOT_STICKY
    }
}
