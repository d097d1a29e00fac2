/*
 * Yields Allowed only when the caller's flag and the regulation behavior are both enabled;
 * otherwise Denied.
 */
package regulation4

class RegulationGate(
    private val regulationBehavior: RegulationBehavior,
) {
    fun resolve(flagIsEnabled: Boolean): RegulationBannerType =
        when {
            // Checked first, so the behavior is not consulted when the flag is off.
            !flagIsEnabled -> RegulationBannerType.Denied
            regulationBehavior.isRegulationEnabled() -> RegulationBannerType.Allowed
            else -> RegulationBannerType.Denied
        }
}
