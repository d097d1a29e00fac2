/*
 * Dagger factory that builds an InAppMessageManager from seven providers that it resolves on
 * demand. get() takes one instance from each provider, casts it to the concrete type the manager
 * constructor expects, and passes them to newInstance in a fixed positional order. create only
 * wraps the providers and resolves nothing. Every provider is typed Provider<Any>, so a binding of
 * the wrong type compiles but throws ClassCastException when get() runs.
 */
package com.jaldavex.inappmessage

import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.CoroutineDispatcher
import app.platform.SystemWrapper
import javax.inject.Provider

public class InAppMessagePresenterProvider(
    private val inAppCommunicationApiClient: Provider<Any>,
    private val userManager: Provider<Any>,
    private val shouldDelayMessageFetchUseCase: Provider<Any>,
    private val missionManager: Provider<Any>,
    private val appLifecycleObserver: Provider<Any>,
    private val systemWrapper: Provider<Any>,
    private val dispatcherDefault: Provider<Any>,
) : dagger.internal.Factory<InAppMessageManager> {
    /**
     * Each call resolves all seven providers again and constructs a new manager, so this factory
     * caches nothing; any sharing of instances comes from the providers themselves.
     */
    override fun get(): InAppMessageManager {
        return newInstance(
            inAppCommunicationApiClient.get() as InAppMessageRepository,
            userManager.get() as SessionManager,
            shouldDelayMessageFetchUseCase.get() as IsFirstLoginUseCase,
            missionManager.get() as MissionCoreManager,
            appLifecycleObserver.get() as AppForegroundObserver,
            systemWrapper.get() as SystemWrapper,
            dispatcherDefault.get() as CoroutineDispatcher,
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            inAppCommunicationApiClient: Provider<Any>,
            userManager: Provider<Any>,
            shouldDelayMessageFetchUseCase: Provider<Any>,
            missionManager: Provider<Any>,
            appLifecycleObserver: Provider<Any>,
            systemWrapper: Provider<Any>,
            dispatcherDefault: Provider<Any>,
        ): InAppMessagePresenterProvider {
            return InAppMessagePresenterProvider(inAppCommunicationApiClient, userManager,
                    shouldDelayMessageFetchUseCase, missionManager, appLifecycleObserver,
                    systemWrapper, dispatcherDefault)
        }

        /**
         * Argument order must match the InAppMessageManager constructor exactly;
         * inAppCommunicationApiClient carries the repository and shouldDelayMessageFetchUseCase
         * carries the IsFirstLoginUseCase.
         */
        public fun newInstance(inAppCommunicationApiClient: InAppMessageRepository,
            userManager: SessionManager, shouldDelayMessageFetchUseCase: IsFirstLoginUseCase,
            missionManager: MissionCoreManager, appLifecycleObserver: AppForegroundObserver,
            systemWrapper: SystemWrapper, dispatcherDefault: CoroutineDispatcher):
            InAppMessageManager {
            return InAppMessageManager(inAppCommunicationApiClient, userManager,
                    shouldDelayMessageFetchUseCase, missionManager, appLifecycleObserver,
                    systemWrapper, dispatcherDefault)
        }
    }
}
