package reg.jaldavex.sport.di;

/**
 * Hands the Application the factory of its app component: the one the generated SportComponent
 * provides.
 */
public final class FactoryModule {

  private FactoryModule() {
  }

  public static AppComponent.Factory provideFactory() {
    return SportComponent.newComponentFactory();
  }
}
