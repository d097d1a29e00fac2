/*
 * Supplies two fixed composable lambdas. One renders WaitingForReply as a lazy-list item. The
 * other renders Chat with a hard-coded chatting state: input enabled, one user message and one
 * chatbot reply given as an HTML string, and an action handler that ignores everything. Because
 * the lambdas are vals on an object, callers reuse one instance each rather than building a new
 * one per use.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.feature.chat.ui.chat.ChatMessage
import com.jaldavex.feature.chat.ui.chat.ChatViewState
import designsystem.backgroundScreen
import kotlinx.collections.immutable.persistentListOf

internal object ChatSingletons {
    /**
     * The LazyItemScope receiver lets this lambda be passed directly as lazy-list item content;
     * with(ChatItemLambda) brings the extension renderItem into scope so it runs on that same
     * receiver.
     */
    val chatItemLambda: @Composable LazyItemScope.() -> Unit = {
        with(ChatItemLambda) { renderItem() }
    }
    /**
     * Takes no receiver, so it can be placed anywhere a plain composable slot is accepted.
     */
    val chatWelcomeLambda: @Composable () -> Unit = {
        ChatWelcomeLambda.renderWelcome()
    }

    private object ChatItemLambda {
        @Composable
        fun LazyItemScope.renderItem() = WaitingForReply()
    }

    private object ChatWelcomeLambda {
        /**
         * The state is built inline with persistentListOf, which yields an immutable list in
         * user-then-bot order. Since onAction discards every action, nothing Chat emits can change
         * what is shown. The modifier paints the screen background colour and fills the available
         * width.
         */
        @Composable
        fun renderWelcome() = Chat(
            state = ChatViewState.ChattingViewState(
                inputEnabled = true,
                chat = persistentListOf(
                    ChatMessage.UserMessage("Comment changer mon RIB ?"),
                    ChatMessage.ChatbotMessage(
                        ChatMessage.ChatbotMessage.HtmlString("<body><p>Les règles du poker, en particulier pour le Texas Hold\'em, sont assez simples. Voici un aperçu :</p><li><p><strong>Distribution des cartes</strong> : Chaque joueur reçoit deux cartes cachées (les &quot;Hole Cards&quot;). Ensuite, des cartes communes sont révélées sur la table.</p></li><li><p><strong>Mises</strong> : Avant de commencer, les joueurs placent des mises appelées &quot;Small Blind&quot; et &quot;Big Blind&quot;. Ensuite, un tour de mise commence où les joueurs peuvent suivre, relancer ou se coucher.</p></li><li><p><strong>Cartes communes</strong> : Cinq cartes sont révélées en trois étapes :</p><ul><li><strong>Le Flop</strong> : Trois cartes sont dévoilées.</li><li><strong>Le Tournant (Turn)</strong> : Une quatrième carte est ajoutée.</li><li><strong>La Rivières (River)</strong> : La cinquième et dernière carte est révélée.</li></ul></li><li><p><strong>Abattage</strong> : Après le dernier tour de mise, les joueurs restants montrent leurs cartes. Le joueur avec la meilleure combinaison de cinq cartes (en utilisant ses deux cartes et les cinq cartes communes) remporte le pot.</p></li><li><p><strong>Partage du pot</strong> : Si deux joueurs ou plus ont la même main, ils partagent le pot.</p></li><li><p><strong>Bouton du donneur</strong> : Le bouton du donneur tourne dans le sens des aiguilles d\'une montre après chaque main, ce qui détermine qui doit miser les blinds.</p></li><p>Ces règles sont essentielles pour jouer au poker de manière efficace et agréable. Si tu as d\'autres questions sur le poker ou sur Ludiplay, n\'hésite pas à demander ! 😊</p></body>"),
                    ),
                ),
            ),
            onAction = {},
            modifier = Modifier
                .background(MaterialTheme.colors.backgroundScreen)
                .fillMaxWidth(),
        )
    }
}
