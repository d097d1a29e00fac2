/*
 * Fetches game URLs from the service and maps each response through MelneToMapper, while keeping a
 * progress value in memory.
 */
package melneto

import domain.RewardGameRepository
import io.reactivex.Single
import mapper.MelneToMapper
import model.MelsaTraInfo
import melsatra.api.MelsaTraService

class MelneToRepository(
  private val apiClient: MelsaTraService,
  private val melneToMapper: MelneToMapper,
) : RewardGameRepository {

  /**
   * The mapper runs only when the Single emits, and service errors pass through unmapped.
   */
  override fun getUrl(uuid: String): Single<MelsaTraInfo> =
    apiClient.melsaTraUrl(uuid)
      .map(melneToMapper::map)

  override fun getMetagameUrl(uuid: String): Single<MelsaTraInfo> =
    apiClient.melsaTraMetagameUrl(uuid)
      .map(melneToMapper::map)

  /**
   * Progress starts at 0.0, lives only in this instance and is replaced by updateProgress rather
   * than added to.
   */
  private var progress: Double = 0.0

  override fun currentProgress(): Double = progress

  override fun updateProgress(progress: Double) {
    this.progress = progress
  }
}
