package resources

import reg.jaldavex.sport.R

/**
 * Placeholders of the sector and job fields of the deposit threshold digest.
 */
object Placeholders {
    val SECTOR = R.string.deposit_threshold_sector_placeholder
    val JOB = R.string.deposit_threshold_job_placeholder
}
