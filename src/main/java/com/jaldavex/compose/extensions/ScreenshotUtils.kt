package com.jaldavex.compose.extensions

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View
import androidx.annotation.RequiresApi
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import java.util.concurrent.CountDownLatch

@RequiresApi(Build.VERSION_CODES.O)
public fun View.createScreenshot(
    density: Density,
    configuration: Configuration,
): Bitmap {
    val width = with(density) { Dp(configuration.screenWidthDp.toFloat()).roundToPx() }
    val height = with(density) { Dp(configuration.screenHeightDp.toFloat()).roundToPx() }
    val destinationBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Throws ClassCastException when the view's context is not an Activity itself.
    val safeContext = context as Activity

    // The window is copied from its top-left corner, sized from the configuration's screen values
    // rather than from this view. The copy's end is reported on a thread of its own (this one may be
    // the main thread), and the bitmap is returned once it has been filled.
    val copyThread = HandlerThread("createScreenshot").apply { start() }
    val copied = CountDownLatch(1)
    PixelCopy.request(
        safeContext.window,
        Rect(0, 0, width, height),
        destinationBitmap,
        { copied.countDown() },
        Handler(copyThread.looper),
    )
    copied.await()
    copyThread.quitSafely()
    return destinationBitmap
}
