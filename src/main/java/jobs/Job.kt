/*
 * Holds a job's numeric id together with its name.
 */
package jobs

data class Job(
    val id: Int,
    val name: String
)
