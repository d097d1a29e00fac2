package app.poker

import app.disposables.DeviceInfo
import error.logging.RemoteLogger
import mo0.c_2
import vq0.a_2

class PokerLauncherFactory(
    private val remoteLogger: a_2<RemoteLogger>,
    private val buildWrapper: a_2<DeviceInfo>,
) : c_2<PokerLauncher> {

    /**
     * Each get() builds a new PokerLauncher, reading both providers again.
     */
    override fun get(): PokerLauncher = newInstance(remoteLogger.get(), buildWrapper.get())

    companion object {

        // @JvmStatic lets Java callers use create as a static method.
        @JvmStatic
        fun create(
            remoteLogger: a_2<RemoteLogger>,
            buildWrapper: a_2<DeviceInfo>,
        ) = PokerLauncherFactory(remoteLogger, buildWrapper)

        fun newInstance(
            remoteLogger: RemoteLogger,
            buildWrapper: DeviceInfo,
        ) = PokerLauncher(remoteLogger, buildWrapper)
    }
}
