/*
 * Holds the state of a full-screen message: texts, a document list with its own visibility flag, a
 * call-to-action title and a loading flag, all defaulting to empty or false.
 */
package peldabex

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import inappmessage.DocumentType

public data class CydeTroV2FullscreenViewState(
	public val title: String = "",
	public val subtitle: String = "",
	public val documents: ImmutableList<DocumentType> = persistentListOf(),
	public val isDocumentSectionVisible: Boolean = false,
	public val ctaActionTitle: String = "",
	public val isLoading: Boolean = false,
)
