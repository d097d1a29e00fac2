/*
 * Stateless singleton action for the prechat view; equals matches any PreChatCancelClose, and
 * hashCode returns a fixed constant, so equal objects share a hash.
 */
package com.jaldavex.feature.chat.ui.prechat;

public final class PreChatCancelClose implements PrechatViewAction {
    public static final PreChatCancelClose INSTANCE = new PreChatCancelClose();

    private PreChatCancelClose() {
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PreChatCancelClose);
    }

    @Override
    public int hashCode() {
        return -791743414;
    }

    @Override
    public String toString() {
        return "CancelClose";
    }
}
