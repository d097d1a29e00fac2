/*
 * Copies a selection key's market and selection ids into the API DTO.
 */
package teltania

import com.jaldavex.galsavex.api.SelectionMarketDto
import app.obnetro.SelectionKey

internal fun SelectionKey.toSelectionMarketDto() = SelectionMarketDto(marketId = marketId, selectionId = selectionId)
