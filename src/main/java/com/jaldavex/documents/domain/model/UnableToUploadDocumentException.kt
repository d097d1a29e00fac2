/*
 * Wraps a failed document upload, keeping the underlying throwable as its cause.
 */
package com.jaldavex.documents.domain.model

class UnableToUploadDocumentException(cause: Throwable) : Exception(cause)
