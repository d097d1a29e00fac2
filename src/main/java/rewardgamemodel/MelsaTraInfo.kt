package rewardgamemodel

/**
 * Where a reward game (MelsaTra) is shown: the web page [url] the reward games API answers
 * (MelsaTraUrlDto.url, "view_url"), to which MelsaTraUrlUseCase appends the webview token.
 */
data class MelsaTraInfo(val url: String)
