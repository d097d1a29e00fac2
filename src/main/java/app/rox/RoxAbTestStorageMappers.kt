/*
 * Copies a stored A/B test into its DTO field for field, nulls included.
 */
package app.rox

import com.jaldavex.rox.model.RoxAbTestDto

fun RoxAbTestStorage.toDto(): RoxAbTestDto {
    return RoxAbTestDto(name = name, experience = experience)
}
