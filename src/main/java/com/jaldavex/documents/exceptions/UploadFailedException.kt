package com.jaldavex.documents.exceptions

/**
 * An exception that indicates that a document upload failed.
 *
 */
public class UploadFailedException : RuntimeException()
