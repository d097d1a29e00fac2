/*
 * Pairs a non-null URL string with a boolean embedded flag.
 */
package com.jaldavex.androidusermodule.core.model.webview

data class UrlResponse (
        val url: String,
        val embedded: Boolean
)
