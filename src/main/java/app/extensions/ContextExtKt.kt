/*
 * Helpers on Context for system services and platform intents: reading theme and system
 * dimensions, loading resources through compat APIs, copying to the clipboard with feedback,
 * posting notifications, and opening settings, URLs, store pages and choosers. The helpers that
 * launch activities handle a missing handler in two ways. openNotificationSettings lets
 * ActivityNotFoundException propagate, while openUrl and startChooser catch it and return false.
 * openPlayStore chains two openUrl results to fall back from one URL to the other.
 */
package app.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.haptics.MainDispatchers
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.haptics.VibratorHelper

/**
 * Resolves the theme's actionBarSize attribute and truncates the dimension to whole pixels; the
 * result is 0 when the theme doesn't define it.
 */
fun Context.getActionBarSize(): Int =
    theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize)).run {
        getDimension(0, .0f).toInt()
    }

fun Context.copyTextToClipboard(
    label: CharSequence,
    text: CharSequence,
    toastMessage: CharSequence = ""
) {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(label, text))
    // The toast appears only up to API 32 (S_V2); on later versions only the clipboard write and
    // the vibration happen.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()

    VibratorHelper.vibrate(this, MainDispatchers.main())
}

fun Context.getBitmap(id: Int): Bitmap =
    getDrawableCompat(id).run { toBitmap() }

fun Context.getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The !! turns a null from AppCompatResources into a NullPointerException, so callers get either a
 * non-null Drawable or an exception.
 */
fun Context.getDrawableCompat(id: Int): Drawable = AppCompatResources.getDrawable(this, id)!!

/**
 * Typeface.create derives an italic or a normal style from the loaded font resource.
 */
fun Context.getTypeface(id: Int, italic: Boolean = false): Typeface =
    ResourcesCompat.getFont(this, id)
        .run { Typeface.create(this, if (italic) Typeface.ITALIC else Typeface.NORMAL) }

fun Context.openNotificationSettings() {
    Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        // From API 28, starting an activity from a non-activity Context needs
        // FLAG_ACTIVITY_NEW_TASK, and += keeps any flags already set. ActivityNotFoundException
        // isn't caught here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            flags += Intent.FLAG_ACTIVITY_NEW_TASK
    }.also { startActivity(it) }
}

/**
 * On API 30 (R) and later the installer comes from InstallSourceInfo; earlier versions use the
 * deprecated PackageManager call. Either way the result may be null.
 */
fun Context.getInstallerPackageName2(): String? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    else
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(packageName)

/**
 * Masks uiMode down to its night bits, so other mode flags don't affect the comparison.
 */
fun Context.isDarkMode(): Boolean =
    resources.configuration.uiMode
        .and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Only RINGER_MODE_SILENT counts, so vibrate mode returns false.
 */
fun Context.isSilentMode(): Boolean =
    (getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode ==
            AudioManager.RINGER_MODE_SILENT

fun Context.getNavigationBarHeight() =
    resources.getDimensionPixelSize(
        resources.getIdentifier("navigation_bar_height", "dimen", "android")
    )

/**
 * Returns false instead of throwing when no app can handle the URI, which lets callers chain
 * fallbacks with ||.
 */
fun Context.openUrl(url: String): Boolean = try {
    Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
        startActivity(it)
    }
    true
} catch (e: ActivityNotFoundException) {
    false
}

/**
 * The || short-circuits: the market: URI is tried first, and the https page opens only when no app
 * handled it.
 */
fun Context.openPlayStore(packageName: String) =
    openUrl("market://details?id=$packageName") ||
            openUrl("https://play.google.com/store/apps/details?id=$packageName")

/**
 * notificationId defaults to the current time truncated to Int, so calls without an id usually
 * post separate notifications instead of replacing one.
 */
fun Context.showNotification(
    smallIcon: Int,
    title: String,
    text: String,
    notificationId: Int = System.currentTimeMillis().toInt(),
    bigText: Boolean = false,
    autoCancel: Boolean = false,
) {
    // packageName serves as both channel id and channel name. Creating a channel whose id already
    // exists doesn't add a second one, so repeated calls keep a single channel.
    getSystemService(NotificationManager::class.java)
        ?.createNotificationChannel(
            NotificationChannel(packageName, packageName, NotificationManager.IMPORTANCE_DEFAULT)
        )

    // The builder's channel id must match the channel created above.
    NotificationCompat.Builder(this, packageName)
        .setSmallIcon(smallIcon)
        .setContentTitle(title)
        .setContentText(text)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(autoCancel)
        .apply {
            // BigTextStyle lets the expanded notification show the whole text rather than one
            // truncated line.
            if (bigText) setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }
        .build()
        .let { NotificationManagerCompat.from(this).notify(notificationId, it) }
}

/**
 * Works like openUrl: it returns false instead of propagating ActivityNotFoundException.
 */
fun Context.startChooser(target: Intent, chooserTitle: CharSequence? = null) =
    try {
        Intent.createChooser(target, chooserTitle).also {
            startActivity(it)
        }
        true
    } catch (ignored: ActivityNotFoundException) {
        false
    }

/**
 * getIdentifier returns 0 when the platform has no status_bar_height resource, and that case maps
 * to a height of 0.
 */
fun Context.getStatusBarHeight(): Int =
    resources.getIdentifier("status_bar_height", "dimen", "android").let { id ->
        if (id > 0) resources.getDimensionPixelOffset(id)
        else 0
    }
