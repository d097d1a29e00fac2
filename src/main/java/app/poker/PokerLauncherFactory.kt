/*
 * Dagger-style factory for PokerLauncher. create wraps the two providers, and each get() call
 * pulls the current dependencies from those providers and passes them to newInstance, so every
 * call returns a new PokerLauncher. newInstance can also be called directly when the dependencies
 * are already at hand.
 */
package app.poker

import app.disposables.DeviceInfo
import error.logging.RemoteLogger
import dagger.internal.Factory
import javax.inject.Provider

class PokerLauncherFactory(
    private val remoteLogger: Provider<RemoteLogger>,
    private val buildWrapper: Provider<DeviceInfo>,
) : Factory<PokerLauncher> {

    override fun get(): PokerLauncher = newInstance(remoteLogger.get(), buildWrapper.get())

    companion object {

        @JvmStatic
        fun create(
            remoteLogger: Provider<RemoteLogger>,
            buildWrapper: Provider<DeviceInfo>,
        ) = PokerLauncherFactory(remoteLogger, buildWrapper)

        fun newInstance(
            remoteLogger: RemoteLogger,
            buildWrapper: DeviceInfo,
        ) = PokerLauncher(remoteLogger, buildWrapper)
    }
}
