package chat.di

import com.jaldavex.feature.chat.ui.ChatUi

/**
 * Holds no state; every get() asks ChatModule for a ChatUi.
 */
object ChatUiProvider : mo0.c_2<ChatUi> {
    override fun get(): ChatUi = provideChatUi()

    @JvmStatic
    fun create(): ChatUiProvider = this

    @JvmStatic
    fun provideChatUi(): ChatUi = mo0.e_2.b(
        ChatModule.provideChatUi(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
}
