/*
 * A marker that extends Map and adds no members.
 */
package immutable.collections

interface ImmutableMap<K, out V> : Map<K, V>
