package app.galsavex.header

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import mo0.d_2
import mo0.f_2

/**
 * Implements the assisted Factory by forwarding both view models to createPresenter.
 */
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
      fun create(delegateFactory: GalsaVexHeaderPresenterFactory): f_2<GalsaVexHeaderPresenter.Factory> {
         val delegateFactoryImpl = GalsaVexHeaderPresenterFactoryImpl(delegateFactory)
         return d_2.a(delegateFactoryImpl)
      }
   }
}
