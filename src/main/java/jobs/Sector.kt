/*
 * Groups a list of jobs under a sector's id and name.
 */
package jobs

data class Sector(
    val jobs: List<Job>,
    val id: Int,
    val name: String
)
