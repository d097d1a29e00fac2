package camera2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import reg.jaldavex.sport.R

/**
 * The camera graph's way from the permissions check to the IBAN scan.
 */
object PermissionsFragmentDirections {
    @JvmStatic
    fun actionPermissionsFragmentToIbanOcrFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissionsFragment_to_ibanOcrFragment)
}
