/*
 * Sealed marker grouping banner templates under Template; adds no members.
 */
package com.jaldavex.inappmessage.model

sealed interface BannerTemplate : Template
