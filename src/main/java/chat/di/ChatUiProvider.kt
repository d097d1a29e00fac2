/*
 * Dagger factory for ChatUi: get() and provideChatUi() both call ChatModule.provideChatUi and fail
 * on a null result with a fixed message.
 */
package chat.di

import com.jaldavex.feature.chat.ui.ChatUi

object ChatUiProvider : dagger.internal.Factory<ChatUi> {
    override fun get(): ChatUi = provideChatUi()

    @JvmStatic
    fun create(): ChatUiProvider = this

    @JvmStatic
    fun provideChatUi(): ChatUi = dagger.internal.Preconditions.checkNotNull(
        ChatModule.provideChatUi(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
