/*
 * Produces a MelsaTraInfo whose url carries the current webview auth tokens. fetchMelsaTraUrl
 * picks the sport or the general repository url, then flatMaps into withWebviewToken, which waits
 * for getAuthTokens and gives both results to appendWebviewToken. An error from either Single ends
 * the chain without a result.
 */
package melsatra

import app.sport.SubUniverse
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import io.reactivex.Single
import auth.session.LoginState
import javax.inject.Inject
import webview3.WebViewUrl
import rewardgamedata.MelsaTraRepository
import rewardgamemodel.MelsaTraInfo

class MelsaTraUrlUseCase @Inject constructor(
    private val melsaTraRepository: MelsaTraRepository,
    private val getWebviewTokenUseCase: WebViewAuthTokensUseCase
) {
    fun fetchMelsaTraUrl(uuid: String, subUniverse: SubUniverse): Single<MelsaTraInfo> =
        when(subUniverse) {
            SubUniverse.SPORT -> melsaTraRepository.getSportUrl(uuid)
            else -> melsaTraRepository.getUrl(uuid)
        }.flatMap(this::withWebviewToken)

    private fun withWebviewToken(melsaTraUrl: MelsaTraInfo) =
        getWebviewTokenUseCase.getAuthTokens().map { webviewToken ->
            appendWebviewToken(melsaTraUrl, webviewToken)
        }

    /**
     * The returned MelsaTraInfo is built from the rebuilt url alone.
     */
    private fun appendWebviewToken(
        melsaTraUrl: MelsaTraInfo,
        webviewToken: LoginState
    ) = WebViewUrl
        .Builder()
        .setUrl(melsaTraUrl.url)
        .setWebViewToken(webviewToken)
        .build()
        .url
        .let { MelsaTraInfo(it) }
}
