/*
 * Adds nothing to UpdateException; only its type separates it from OptionalUpdateException.
 */
package com.jaldavex.androidusermodule.domain.error

class MandatoryUpdateException(appUpdateInfo: AppUpdateInfo, updateUrl: String) :
    UpdateException(appUpdateInfo, updateUrl)
