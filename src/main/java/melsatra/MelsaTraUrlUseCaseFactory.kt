/*
 * Lets Dagger build MelsaTraUrlUseCase from two providers. create stores them, and each get
 * resolves the repository provider first and the token provider second, then calls newInstance. No
 * instance is kept, so every get yields a new use case.
 */
package melsatra

import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import dagger.internal.Factory
import javax.inject.Provider
import rewardgamedata.MelsaTraRepository

internal class MelsaTraUrlUseCaseFactory(
    private val melsaTraRepositoryProvider: Provider<MelsaTraRepository>,
    private val getWebviewTokenUseCaseProvider: Provider<WebViewAuthTokensUseCase>
) : Factory<MelsaTraUrlUseCase> {
  override fun get(): MelsaTraUrlUseCase = newInstance(melsaTraRepositoryProvider.get(),
      getWebviewTokenUseCaseProvider.get())

  companion object {
    // JvmStatic lets Java callers reach create without going through Companion.
    @JvmStatic
    fun create(melsaTraRepositoryProvider: Provider<MelsaTraRepository>,
        getWebviewTokenUseCaseProvider: Provider<WebViewAuthTokensUseCase>):
        MelsaTraUrlUseCaseFactory = MelsaTraUrlUseCaseFactory(melsaTraRepositoryProvider,
        getWebviewTokenUseCaseProvider)

    // Argument order follows the MelsaTraUrlUseCase constructor: repository first, token use
    // case second.
    fun newInstance(melsaTraRepository: MelsaTraRepository,
        getWebviewTokenUseCase: WebViewAuthTokensUseCase): MelsaTraUrlUseCase =
        MelsaTraUrlUseCase(melsaTraRepository, getWebviewTokenUseCase)
  }
}
