/*
 * Sealed supertype for templates that expose a required document list.
 */
package com.jaldavex.inappmessage.model

import inappmessage.DocumentType

sealed interface AccountActivationV2Template : Template {
    val documents: List<DocumentType>
}
