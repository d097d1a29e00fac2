package app.livechat

/**
 * The live-agent chat button (queue) that LiveChatLauncher opens a chat on; the app graph provides
 * the brand's one.
 */
data class SalesforceButtonId(val value: String)
