package com.jaldavex.data.settings

/**
 * A body of the user settings update: each request type carries the fields it changes.
 */
interface SettingsRequest
