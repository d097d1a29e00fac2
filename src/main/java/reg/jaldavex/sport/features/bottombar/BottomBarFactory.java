/*
 * Implements BottomBarViewModel.Factory by forwarding to BottomBarComponent.build, so the caller's
 * values reach the view model through one shared component.
 */
package reg.jaldavex.sport.features.bottombar;

import androidx.lifecycle.SavedStateHandle;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BottomBarFactory implements BottomBarViewModel.Factory {
  private final BottomBarComponent component;

  BottomBarFactory(BottomBarComponent component) {
    this.component = component;
  }

  /**
   * InstanceFactory wraps this single factory, so every get() on the returned raw Provider yields
   * the same object.
   */
  public static Provider provideFactory(BottomBarComponent component) {
    return InstanceFactory.create(new BottomBarFactory(component));
  }

  @Override
  public BottomBarViewModel build(SavedStateHandle handle,
      WelritroNotificationViewModel notificationViewModel) {
    // The component takes the notification view model first, so the two arguments are swapped
    // here.
    return component.build(notificationViewModel, handle);
  }
}
