package com.jaldavex.login.model

/**
 * A login answer of the user module; LoggedInLogin is the logged-in one.
 */
abstract class Login
