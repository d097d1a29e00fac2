/*
 * Builds ChatStatusViewModel from three javax.inject providers, resolving each one only when
 * createViewModel is called. Every call therefore yields a new view model built from whatever the
 * providers return at that moment. The static create only wraps the providers in a factory, and
 * newInstance is the direct constructor path for values that are already resolved.
 */
package com.jaldavex.feature.chat.ui.status

import android.content.Context
import com.jaldavex.feature.chat.domain.usecase.LoadChatUseCase
import com.jaldavex.feature.chat.domain.usecase.UpdateChatStateUseCase
import javax.inject.Provider

class ChatStatusViewModelFactory(
    appContext: Provider<Context>,
    getChatbotStatusUseCase: Provider<LoadChatUseCase>,
    openChatSessionUseCase: Provider<UpdateChatStateUseCase>,
) {
    private val appContextProvider = appContext

    private val getChatbotStatusUseCaseProvider = getChatbotStatusUseCase

    private val openChatSessionUseCaseProvider = openChatSessionUseCase

    fun createViewModel(): ChatStatusViewModel {
        // No caching happens here; keeping one instance per screen is left to the
        // ViewModelProvider in the destination.
        return newInstance(appContextProvider.get(), getChatbotStatusUseCaseProvider.get(), openChatSessionUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getChatbotStatusUseCase: Provider<LoadChatUseCase>,
            openChatSessionUseCase: Provider<UpdateChatStateUseCase>,
        ): ChatStatusViewModelFactory {
            return ChatStatusViewModelFactory(appContext, getChatbotStatusUseCase, openChatSessionUseCase)
        }

        /**
         * Takes resolved values and skips the providers entirely.
         */
        fun newInstance(
            appContext: Context,
            getChatbotStatusUseCase: LoadChatUseCase,
            openChatSessionUseCase: UpdateChatStateUseCase,
        ): ChatStatusViewModel {
            return ChatStatusViewModel(appContext, getChatbotStatusUseCase, openChatSessionUseCase)
        }
    }
}
