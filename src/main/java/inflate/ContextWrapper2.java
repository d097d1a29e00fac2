package inflate;

import android.content.Context;

/**
 * Returns a context built on the given base context.
 */
public interface ContextWrapper2 {
  Context wrap(Context baseContext);
}
