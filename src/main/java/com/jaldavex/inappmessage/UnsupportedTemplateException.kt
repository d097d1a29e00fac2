/*
 * Carries a description of a DTO no template mapper could build.
 */
package com.jaldavex.inappmessage

class UnsupportedTemplateException(
    override val message: String,
) : Exception()
