/*
 * Documents result carrying the fetched UserDocuments of a logged-in user.
 */
package com.jaldavex.androidusermodule.domain.user.document

import com.jaldavex.androidusermodule.domain.user.document.model.UserDocuments

data class LoggedInDocuments(val userDocuments: UserDocuments) : Documents()
