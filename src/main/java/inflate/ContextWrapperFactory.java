/*
 * Builds a context around a base context; InflateContextWrapper implements it.
 */
package inflate;

import android.content.Context;

public interface ContextWrapperFactory {
  Context wrap(Context baseContext);
}
