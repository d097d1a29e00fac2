/*
 * Adds no members to Template; ElmeMexImmediateFullscreenTemplate and GenericFullscreenTemplate
 * implement it.
 */
package com.jaldavex.inappmessage.model

interface FullscreenTemplate : Template
