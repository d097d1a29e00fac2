package chat.di

import android.content.Context

/**
 * Throws ClassCastException if the application does not implement ChatInjectorProvider.
 */
internal fun Context.chatInjector(): ChatInjector {
    return (applicationContext as ChatInjectorProvider).provideChatInjector()
}
