/*
 * Dagger factory that builds a PopularBetsBannerUseCase around the InAppMessageManager from its
 * Provider.
 */
package app.banner3

import com.jaldavex.inappmessage.InAppMessageManager
import dagger.internal.Factory
import javax.inject.Provider

class PopularBetsBannerProvider(
  private val inAppCommunicationManager: Provider<InAppMessageManager>
) : Factory<PopularBetsBannerUseCase> {
  /**
   * Each call fetches the manager again and returns a new use case instance.
   */
  override fun get(): PopularBetsBannerUseCase =
    createWith(inAppCommunicationManager.get())

  companion object {
    @JvmStatic fun create(inAppCommunicationManager: Provider<InAppMessageManager>) =
      PopularBetsBannerProvider(inAppCommunicationManager)

    // Static path that skips the Provider, for callers that already hold a manager.
    fun createWith(inAppCommunicationManager: InAppMessageManager) =
      PopularBetsBannerUseCase(inAppCommunicationManager)
  }
}
