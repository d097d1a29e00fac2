package app.core.util.context

import android.content.Context
import app.format.LocaleOverride
import dev.b3nedikt.restring.Restring
import inflate.InflateContextWrapper

/**
 * The base context a screen opens with: the app's locale override, its downloaded strings and its view
 * inflation, as app.dialog.LocalizedActivity wraps its screens.
 */
fun Context.makeOpeningDefaultContext(): Context =
    InflateContextWrapper.wrap(Restring.wrapContext(LocaleOverride.wrapContext(this)))
