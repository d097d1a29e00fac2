/*
 * Wraps any failure to fetch documents, keeping the original throwable as its cause.
 */
package com.jaldavex.documents.domain.model

class UnableToGetDocumentsException(cause: Throwable) : Exception(cause)
