/*
 * Adapts GalsaVexHeaderPresenterFactory to the assisted Factory interface by forwarding create to
 * createPresenter. The companion wraps one adapter in a Dagger InstanceFactory, so every get()
 * returns that same adapter.
 */
package app.galsavex.header

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class GalsaVexHeaderPresenterFactoryImpl(
   private val delegateFactory: GalsaVexHeaderPresenterFactory
): GalsaVexHeaderPresenter.Factory {
   override fun create(
      mainHeaderViewModel: MainHeaderViewModel,
      galsaVexViewModel: GalsaVexViewModel
   ): GalsaVexHeaderPresenter = delegateFactory.createPresenter(
      mainHeaderViewModel, galsaVexViewModel)

   companion object {
      @JvmStatic
      fun create(delegateFactory: GalsaVexHeaderPresenterFactory): Provider<GalsaVexHeaderPresenter.Factory> {
         val delegateFactoryImpl = GalsaVexHeaderPresenterFactoryImpl(delegateFactory)
         return InstanceFactory.create(delegateFactoryImpl)
      }
   }
}
