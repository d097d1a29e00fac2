package registerflow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jaldavex.feature.register.ui.RegisterConstants

/** The proof of address document step's way on to the next sign-up step. */
object ProofOfAddressDocumentTypeDirections {
    @JvmStatic
    fun actionRegisterProofOfAddressToRegisterNextFragment(): NavDirections =
        ActionOnlyNavDirections(RegisterConstants.DOCUMENT_TYPE_DESTINATION_ROUTE)
}
