package com.jaldavex.feature.footer.domain.usecase

/**
 * Why the footer's session activity could not be read: the request or its mapping failed.
 */
class FooterDomainError(val cause: Throwable)
