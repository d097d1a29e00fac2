/*
 * Adapts MainPresenterFactory to MainViewModel.Factory, so a caller holding only the five
 * per-screen values can still build a MainViewModel. The wrapped factory's providers supply every
 * other dependency.
 */
package reg.jaldavex.sport.navigation;

import androidx.lifecycle.SavedStateHandle;
import com.jaldavex.feature.alritor.ui.AlriTorViewModel;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel;
import com.jaldavex.toolbar.MainHeaderViewModel;

public final class LazyMainPresenterFactory implements MainViewModel.Factory {
  private final MainPresenterFactory factory;

  LazyMainPresenterFactory(MainPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * InstanceFactory hands back this one adapter on every get, yet each create call still builds a
   * new MainViewModel.
   */
  public static dagger.internal.Factory createProvider(MainPresenterFactory factory) {
    return dagger.internal.InstanceFactory.create(new LazyMainPresenterFactory(factory));
  }

  @Override
  public MainViewModel create(SavedStateHandle savedStateHandle,
      AlriTorViewModel alriTorViewModel, WinningsBannerViewModel winningsBannerViewModel,
      WelritroNotificationViewModel welritroNotificationViewModel,
      MainHeaderViewModel mainHeaderViewModel) {
    return factory.createPresenter(savedStateHandle, alriTorViewModel, winningsBannerViewModel, welritroNotificationViewModel, mainHeaderViewModel);
  }
}
