/*
 * Immutable value type: an id with three Ints, compared by value.
 */
package zennoza.progress

data class ZennozaChildProgressBar(val id: String, val progress: Int, val pending: Int, val quantity: Int)
