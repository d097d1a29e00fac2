/*
 * Mutable Preferences backed by a private copy of the supplied map; copy and plus build new
 * instances and leave this one unchanged.
 */
package app.animation2

internal class MapPreferences(
    mapDelegate: Map<Preferences.Key, Any> = emptyMap(),
) : Preferences() {
    private val map: MutableMap<Key, Any> = mapDelegate.toMutableMap()

    override fun copyInto(destination: MutableMap<Key, Any>) {
        destination.putAll(asMap())
    }

    override fun asMap(): Map<Key, Any> = map

    fun copy(): Preferences = MapPreferences(map)

    operator fun plus(other: Preferences): Preferences =
        MapPreferences(
            buildMap<Key, Any> {
                putAll(asMap())
                // Copied after this map, so other's values win on shared keys.
                other.copyInto(this)
            },
        )

    fun remove(key: Key) {
        map.remove(key)
    }
    operator fun set(key: Key, value: Any) {
        map[key] = value
    }
}
