/*
 * Subclasses FileProvider without overriding anything, giving a separate provider class; its
 * companion object is empty.
 */
package com.jaldavex.sdk.fileprovider

import androidx.core.content.FileProvider

class JaldavexFileProvider : FileProvider() {

    // region companion

    companion object
}
