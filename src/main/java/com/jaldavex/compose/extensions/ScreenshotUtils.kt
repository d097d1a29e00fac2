package com.jaldavex.compose.extensions

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import androidx.annotation.RequiresApi
import s1.d_2
import s1.h_2

@RequiresApi(Build.VERSION_CODES.O)
public fun View.createScreenshot(
    density: d_2,
    configuration: Configuration,
): Bitmap {
    val width = density.x0(h_2(configuration.screenWidthDp.toFloat()))
    val height = density.x0(h_2(configuration.screenHeightDp.toFloat()))
    val destinationBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Throws ClassCastException when the view's context is not an Activity itself.
    val safeContext = context as Activity

    // The window is copied from its top-left corner, sized from the configuration's screen values
    // rather than from this view.
    PixelCopy.request(
        safeContext.window,
        Rect(0, 0, width, height),
        destinationBitmap,
        { },
        Handler(Looper.getMainLooper()),
    )
    return destinationBitmap
}
