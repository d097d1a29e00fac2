/*
 * A singleton IllegalStateException that signals a required digest value is null.
 */
package com.jaldavex.feature.login.ui.digest.exception

data object NoDigestException : IllegalStateException("Digest is null")
