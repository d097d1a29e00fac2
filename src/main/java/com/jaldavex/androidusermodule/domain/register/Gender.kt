package com.jaldavex.androidusermodule.domain.register

/**
 * The register form's gender is the account gender (FEMALE "0", MALE "1").
 */
typealias Gender = app.account.Gender
