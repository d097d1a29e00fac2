/*
 * Defines two bridge actions for the chatbot: a stateless close singleton and a show event that
 * carries one visibility flag, each with value-style equality.
 */
package com.jaldavex.androidsportmodule.features.chatbot;

import com.jaldavex.webview.bridge.BridgeAction;

public interface ChatbotEvent extends BridgeAction {

    public static final class ChatbotClose implements ChatbotEvent {
        public static final ChatbotClose INSTANCE = new ChatbotClose();

        private ChatbotClose() {
        }

        public boolean equals(Object other) {
            // Equality is by type, so any ChatbotClose matches, and the constant hash below keeps
            // that consistent.
            return this == other || (other instanceof ChatbotClose);
        }

        public int hashCode() {
            return 1005040995;
        }

        public String toString() {
            return "ChatbotClose";
        }
    }

    public static final class ChatbotShow implements ChatbotEvent {
        private final boolean visible;

        public ChatbotShow(boolean visible) {
            this.visible = visible;
        }

        public final boolean getVisible() {
            return this.visible;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChatbotShow)) {
                return false;
            }
            ChatbotShow chatbotShow = (ChatbotShow) other;
            // Only the flag decides equality, so two ChatbotShow(true) events are interchangeable,
            // for example as map or set keys.
            return this.visible == chatbotShow.visible;
        }

        public int hashCode() {
            // Boolean.hashCode yields 1231 for true and 1237 for false, which matches equals.
            return Boolean.hashCode(this.visible);
        }

        public String toString() {
            return "ChatbotShow(visible=" + this.visible + ")";
        }
    }
}
