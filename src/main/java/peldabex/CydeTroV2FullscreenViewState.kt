package peldabex

import immutable.collections.a_2
import immutable.collections.c_2

/**
 * Defaults give a blank, not-loading state with no documents and that section hidden.
 */
public data class CydeTroV2FullscreenViewState(
	public val title: String = "",
	public val subtitle: String = "",
	public val documents: c_2<AccountActivationDocumentViewState> = a_2.a(),
	public val isDocumentSectionVisible: Boolean = false,
	public val ctaActionTitle: String = "",
	public val isLoading: Boolean = false,
)
