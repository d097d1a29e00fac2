/*
 * Signals that the deposit flavour differs from the one stored earlier.
 */
package com.jaldavex.androidusermodule.domain.user.payment

class DynamicDepositMeldaLioUpdateException :
    Exception("Deposit feature flip has changed from last call")
