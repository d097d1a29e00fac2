package update

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.update2.UpdateType
import com.jaldavex.update.ui.MandatoryUpdateActivity
import com.jaldavex.update.ui.OptionalUpdateActivity

public abstract class UpdateActivity : Activity() {
  public companion object {
    /**
     * Builds the intent of the update screen that does this work: the mandatory or the optional one.
     */
    public fun createIntent(
      context: Context,
      updateType: UpdateType,
      updateUrl: String,
    ): Intent =
      if (updateType == UpdateType.MANDATORY) MandatoryUpdateActivity.createIntent(context, updateUrl)
      else OptionalUpdateActivity.createIntent(context as Activity, updateUrl)
  }
}
