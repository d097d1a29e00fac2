/*
 * A marker that joins Set with ImmutableCollection and adds no members.
 */
package immutable.collections

interface ImmutableSet<out E> : Set<E>, ImmutableCollection<E>
