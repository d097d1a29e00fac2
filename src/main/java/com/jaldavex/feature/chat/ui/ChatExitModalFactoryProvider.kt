/*
 * Supplies ChatExitModalFactory instances to Dagger: create wraps a Context provider, and each get
 * call reads that provider and builds a new factory through newInstance, so nothing is cached
 * here.
 */
package com.jaldavex.feature.chat.ui

import android.content.Context
import dagger.internal.Factory

class ChatExitModalFactoryProvider(
    private val appContext: javax.inject.Provider<Context>
) : Factory<ChatExitModalFactory> {

    override fun get(): ChatExitModalFactory {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: javax.inject.Provider<Context>): ChatExitModalFactoryProvider {
            return ChatExitModalFactoryProvider(appContext)
        }

        fun newInstance(appContext: Context): ChatExitModalFactory {
            return ChatExitModalFactory(appContext)
        }
    }
}
