/*
 * A marker that extends Collection and adds no members.
 */
package immutable.collections

interface ImmutableCollection<out E> : Collection<E>
