/*
 * Declares an abstract activity base for account reactivation with an empty companion object.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation

import com.jaldavex.androidsportmodule.core.JaldavexSportActivity

abstract class AccountReactivationActivity : JaldavexSportActivity() {

    companion object
}
