package theme

import android.content.Context
import android.content.res.Configuration

/** Whether the context's configuration is in night (dark) mode; false without a context. */
fun Context?.isDarkMode(): Boolean =
    this != null && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
