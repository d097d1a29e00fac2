/*
 * Produces SportMissionNavigator objects around a Navigator from app.common.sport.navigation, read
 * from its provider on each get() call and passed through newInstance to the constructor.
 */
package com.jaldavex.androidsportmodule.domain.mission;

import app.common.sport.navigation.Navigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SportMissionNavigator_Factory implements Factory<SportMissionNavigator> {
  private final Provider<Navigator> navigatorProvider;

  public SportMissionNavigator_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SportMissionNavigator get() {
    // A new SportMissionNavigator is created per call; whether the Navigator inside is shared
    // depends on its provider.
    return newInstance(navigatorProvider.get());
  }

  public static SportMissionNavigator_Factory create(Provider<Navigator> navigatorProvider) {
    return new SportMissionNavigator_Factory(navigatorProvider);
  }

  public static SportMissionNavigator newInstance(Navigator navigator) {
    return new SportMissionNavigator(navigator);
  }
}
