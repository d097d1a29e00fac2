/*
 * Supplies ApiUrls.getContentPath(), a relative path constant. Unlike the URL bindings beside it,
 * the stub.server override never changes it, and every call returns the same string.
 */
package reg.jaldavex.sport.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentUrlProvider create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApiUrls.getContentPath());
  }

  /**
   * Single shared, stateless factory instance.
   */
  private abstract static class InstanceHolder {
    private static final ContentUrlProvider INSTANCE = new ContentUrlProvider();

    static ContentUrlProvider instance() {
      return INSTANCE;
    }
  }
}
