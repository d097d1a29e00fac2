/*
 * Single documents result returned when no user is logged in.
 */
package com.jaldavex.androidusermodule.domain.user.document

object LoggedOutDocuments : Documents()
