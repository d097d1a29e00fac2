/*
 * Supplies IbanOcrViewModel instances. get reads a Context from the provider and hands it to
 * newComponent, which constructs a fresh view model on each call, and create only wraps the
 * provider.
 */
package camera4

import android.content.Context
import com.jaldavex.camera.ui.ibanocr.IbanOcrViewModel
import javax.inject.Provider

class IbanOcrComponentFactory(
  private val appcontext: Provider<Context>
) {

  fun get(): IbanOcrViewModel {
    return newComponent(appcontext.get())
  }

  companion object {

    fun newComponent(appcontext: Context): IbanOcrViewModel {
      return IbanOcrViewModel(appcontext)
    }

    @JvmStatic
    fun create(appcontext: Provider<Context>): IbanOcrComponentFactory {
      return IbanOcrComponentFactory(appcontext)
    }
  }
}
