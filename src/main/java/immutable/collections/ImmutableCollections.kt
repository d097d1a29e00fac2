/*
 * Factory and conversion helpers that build persistent maps and lists. Inputs that already have
 * the target type are returned as is, and any other input is added to an empty persistent map or
 * vector.
 */
package immutable.collections

import kotlinx.collections.immutable.implementations.immutableList.persistentVectorOf
import persistentmap.DefaultPersistentMap

fun <K, V> emptyPersistentMap(): PersistentMap<K, V> = DefaultPersistentMap.emptyOf()
fun <E> emptyPersistentList(): PersistentList<E> = persistentVectorOf()

fun <K, V> persistentMapOf(vararg pairs: Pair<K, V>): PersistentMap<K, V> =
    DefaultPersistentMap.emptyOf<K, V>().builder().apply {
        putAll(pairs)
    }.build()

/**
 * A Collection goes through a single addAll call; any other iterable is added on a builder, which
 * is then built into a list.
 */
operator fun <E> PersistentList<E>.plus(elements: Iterable<E>): PersistentList<E> {
    if (elements is Collection<E>) return addAll(elements)
    return builder().apply { addAll(elements) }.build()
}

fun <E> persistentListOf(vararg elements: E): PersistentList<E> = persistentVectorOf<E>().addAll(elements.asList())

fun <K, V> Map<K, V>.toImmutableMap(): ImmutableMap<K, V> {
    return when (this) {
        is ImmutableMap<K, V> -> this
        is PersistentMap.Builder<K, V> -> this.build()
        else -> {
            // Any other map, including a plain mutable one, is handed to putAll on an empty
            // persistent map.
            emptyPersistentMap<K, V>().putAll(this)
        }
    }
}

fun <E> Iterable<E>.toImmutableList(): ImmutableList<E> {
    return when (this) {
        is ImmutableList<E> -> this
        else -> {
            this.toPersistentList()
        }
    }
}

fun <E> Iterable<E>.toPersistentList(): PersistentList<E> {
    when (this) {
        is PersistentList -> {
            return this
        }
        is PersistentList.Builder -> {
            return this.build()
        }
        else -> {
            // Uses the plus operator above, so a Collection is added in one call and any other
            // iterable goes through a builder.
            return emptyPersistentList<E>() + this
        }
    }
}
