package app.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jaldavex.feature.register.ui.RegisterConstants

/** The proof of ID step's way on to the username step. */
object RegisterDirections {
    @JvmStatic
    fun actionRegisterProofOfIdFragmentToRegisterUsernameFragment(): NavDirections =
        ActionOnlyNavDirections(RegisterConstants.PROOF_OF_ID_DESTINATION_ROUTE)
}
