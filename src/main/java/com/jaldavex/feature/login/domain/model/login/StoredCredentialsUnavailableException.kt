/*
 * Exception with a fixed message, thrown when stored credentials cannot be retrieved.
 */
package com.jaldavex.feature.login.domain.model.login

class StoredCredentialsUnavailableException : Exception("Could not retrieve stored credentials")
