package com.jaldavex.androidsportmodule.core.realm

import io.realm.DynamicRealm

/**
 * Migration of the sport Realm up to schema version 2. No schema step between the versions is
 * known, so the schema is left as it stands.
 */
class RealmMigration : io.realm.RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) = Unit

    // Realm compares configurations, so every instance of this migration must be equal.
    override fun equals(other: Any?): Boolean = other is RealmMigration

    override fun hashCode(): Int = RealmMigration::class.java.hashCode()
}
