package com.jaldavex.feature.chat.ui

import android.content.Context
import mo0.c_2

class ChatExitModalFactoryProvider(
    private val appContext: vq0.a_2<Context>
) : c_2<ChatExitModalFactory> {

    /**
     * Each call creates a new factory and reads the Context at that moment. Nothing is cached.
     */
    override fun get(): ChatExitModalFactory {
        return newInstance(appContext.get())
    }

    companion object {
        @JvmStatic
        fun create(appContext: vq0.a_2<Context>): ChatExitModalFactoryProvider {
            return ChatExitModalFactoryProvider(appContext)
        }

        fun newInstance(appContext: Context): ChatExitModalFactory {
            return ChatExitModalFactory(appContext)
        }
    }
}
