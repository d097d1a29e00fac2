package update

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.update2.UpdateType

public abstract class UpdateActivity : Activity() {
  public companion object {
    /**
     * Builds an explicit intent that targets UpdateActivity itself.
     */
    public fun createIntent(
      context: Context,
      updateType: UpdateType,
      updateUrl: String,
    ): Intent =
      Intent(context, UpdateActivity::class.java)
  }
}
