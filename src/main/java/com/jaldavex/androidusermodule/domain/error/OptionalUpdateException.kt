/*
 * Adds nothing to UpdateException; only its type separates it from MandatoryUpdateException.
 */
package com.jaldavex.androidusermodule.domain.error

class OptionalUpdateException(appUpdateInfo: AppUpdateInfo, updateUrl: String) :
    UpdateException(appUpdateInfo, updateUrl)
