package chat.di

import android.content.Context
import chat.ChatComponent
import chat.ChatComponentProvider

/**
 * Throws ClassCastException if the application does not implement ChatComponentProvider.
 */
internal fun Context.chatInjector(): ChatComponent {
    return (applicationContext as ChatComponentProvider).chatComponent()
}

/**
 * Where the chat screens get the app graph's chat part: the activity injects itself through it and
 * each destination gets its view model's provider from it.
 */
object ChatInjectors {
    fun component(context: Context): ChatComponent = context.chatInjector()
}
