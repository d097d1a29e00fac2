/*
 * Provides static setters that assign each of ChatActivity's three injected dependencies to its
 * matching lateinit field.
 */
package com.jaldavex.feature.chat.ui

import com.jaldavex.feature.chat.domain.usecase.ObserveChatUseCase
import externallink.ExternalLinkNavigator

abstract class ChatActivityInjector {
    companion object {
        @JvmStatic
        fun injectObserveChatSessionUseCase(
            instance: ChatActivity,
            observeChatSessionUseCase: ObserveChatUseCase,
        ) {
            instance.observeChatSessionUseCase = observeChatSessionUseCase
        }

        @JvmStatic
        fun injectNavigator(instance: ChatActivity, navigator: ExternalLinkNavigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectActivityLifecycleCallbacks(
            instance: ChatActivity,
            activityLifecycleCallbacks: ActivationCodeComponent,
        ) {
            instance.activityLifecycleCallbacks = activityLifecycleCallbacks
        }
    }

}
