package chat

import chat.feedback.ChatFeedbackViewModel
import com.jaldavex.feature.chat.ui.ChatActivity
import com.jaldavex.feature.chat.ui.chat.ChatViewModel
import com.jaldavex.feature.chat.ui.prechat.PrechatViewModel
import com.jaldavex.feature.chat.ui.status.ChatStatusViewModel

/**
 * The chat part of the app's Dagger graph; the app component implements it. The chat activity
 * injects itself through it, and each chat destination takes its view model's provider from it.
 */
interface ChatComponent {
    fun inject(activity: ChatActivity)

    val statusComponent: ChatStatusViewModel.ViewModelEntryPoint

    fun viewModelProvider(): PrechatViewModel.PrechatComponent

    fun chatViewModelProvider(): ChatViewModel.ChatViewModelContract

    fun chatFeedbackViewModelProvider(): ChatFeedbackViewModel.ChatFeedbackViewModelProvider
}
