/*
 * Hands footer data straight from the repository to callers, unchanged.
 */
package com.jaldavex.feature.footer.domain.usecase

import nl.FooterRepository

class FooterDataUseCase(
    private val footerRepository: FooterRepository
) {
    fun fetchFooterData() =
        footerRepository.getFooter()
}
