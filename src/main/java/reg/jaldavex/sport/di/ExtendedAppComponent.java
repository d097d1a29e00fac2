package reg.jaldavex.sport.di;

/**
 * Extension of the AppComponent
 */
public interface ExtendedAppComponent
    extends AppComponent {

  /**
   * Create AppComponent implementation instance
   */
  interface Factory extends AppComponent.Factory {
    //Same parameters as the parent factory
  }
}
