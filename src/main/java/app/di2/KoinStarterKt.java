/*
 * Builds a Koin application, lets the optional block configure it, and only then creates eager
 * instances, so definitions the block registers are included.
 */
package app.di2;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;

public abstract class KoinStarterKt {
  public static final KoinApplication startKoin(Function1<? super KoinApplication, kotlin.Unit> appDeclaration) {
    KoinApplication application = KoinApplication.Companion.init();
    if (appDeclaration != null) {
      appDeclaration.invoke(application);
    }
    application.createEagerInstances();
    return application;
  }
}
