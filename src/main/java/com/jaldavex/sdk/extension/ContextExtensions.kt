/*
 * Context extensions wrap AndroidX compat look-ups for colours, drawables, fonts and bitmaps, and
 * check internet connectivity. TypedArray extensions recycle an attribute array after use.
 * getBitmap builds on getDrawableCompat, and consume delegates to use.
 */
package com.jaldavex.sdk.extension

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Throws IllegalStateException naming the resource id when no drawable comes back, instead of
 * returning null.
 */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable =
    checkNotNull(ContextCompat.getDrawable(this, drawableRes)) { "No drawable $drawableRes" }

fun Context.getFont(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

fun Context.getBitmap(@DrawableRes drawableRes: Int): Bitmap = getDrawableCompat(drawableRes).toBitmap()

/** Whether the device has a network that reaches the internet. */
val Context.isConnected: Boolean
    get() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network, or no capabilities for it, counts as not connected.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

/** Runs [block] on the attributes, then recycles them. */
fun <T> TypedArray.use(block: (TypedArray) -> T): T =
    try {
        block(this)
    } finally {
        // Recycled in finally so the array is released even when block throws; it must not be read
        // afterwards.
        recycle()
    }

fun <T> TypedArray.consume(block: (TypedArray) -> T): T = use(block)
