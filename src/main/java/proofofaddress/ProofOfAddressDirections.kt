package proofofaddress

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jaldavex.feature.register.ui.RegisterConstants

/**
 * The mail code step's ways out of the sign-up graph: on to the next step, or back to the address.
 */
object ProofOfAddressDirections {
    @JvmStatic
    fun actionToNextStep(): NavDirections = ActionOnlyNavDirections(RegisterConstants.POSTAL_DESTINATION_ROUTE)

    @JvmStatic
    fun actionToAddress(): NavDirections = ActionOnlyNavDirections(RegisterConstants.POSTAL_ADDRESS_ROUTE)
}
