package com.jaldavex.feature.chat.ui

/**
 * The chat feature's UI part of the app graph: chat.di.ChatModule hands out one instance of it,
 * beside the markdown parser the chat messages are rendered with.
 */
class ChatUi
