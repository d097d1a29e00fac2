package me0

import android.content.Context

/**
 * The streaming intro's preferences, made by StreamingPlayer from its context. The intro's seen events are kept
 * in streaming.intro.IdStore; nothing reads this holder yet.
 */
class IntroPreferences(private val context: Context)
