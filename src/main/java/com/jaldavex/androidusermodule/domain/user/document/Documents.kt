/*
 * Sealed result of a documents request: logged in or logged out.
 */
package com.jaldavex.androidusermodule.domain.user.document

sealed class Documents
