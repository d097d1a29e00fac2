/*
 * Exception whose fixed message reports that a private key could not be retrieved.
 */
package com.jaldavex.sdk.secure

internal class KeystoreException : Exception("Could not retrieve private key")
