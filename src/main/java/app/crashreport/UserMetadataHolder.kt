/*
 * Holds a UserMetadata value privately and exposes no members.
 */
package app.crashreport

import metadata.UserMetadata

class UserMetadataHolder(
    private val userMetadata: UserMetadata
)
