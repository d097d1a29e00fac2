/*
 * Builds a new MelriZoViewModel on each call, reading the Context from the injected Provider at
 * that moment rather than at construction.
 */
package melrizo

import android.content.Context
import javax.inject.Provider

class MelriZoViewModelProvider(
  private val appContext: Provider<Context>,
) {

  fun createViewModel(): MelriZoViewModel {
    return createViewModel(appContext.get())
  }

  companion object {
    @JvmStatic
    fun create(appContext: Provider<Context>) =
      MelriZoViewModelProvider(appContext)
    fun createViewModel(appContext: Context) =
      MelriZoViewModel(appContext)
  }
}
