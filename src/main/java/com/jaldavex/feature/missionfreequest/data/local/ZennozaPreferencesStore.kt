/*
 * Persists zennoza mission child counters, introduction flags and the last ladder level seen,
 * running every call on the injected IO dispatcher. Each preference key stores a map keyed by a
 * mission child or zennoza identifier. saveMissionChild writes a child's progress, pending and
 * quantity under three keys, and loadChildren joins those three maps back by identifier into
 * progress bars. The ladder level and the introduction flag are read and written per zennoza
 * identifier.
 */
package com.jaldavex.feature.missionfreequest.data.local

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.extensions.isTrue
import extensions.orZero
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.elveto.ZennozaMission
import app.preferences.PreferenceKey.StringPreferenceKey
import zennoza.progress.ZennozaChildProgressBar

/**
 * [ZennozaPreferencesStore] keeps zennoza mission progress, introduction
 * and ladder map state in the data store.
 */
class ZennozaPreferencesStore(
    private val dataSource: DataStoreSession,
    private val ioDispatcher: CoroutineDispatcher,
) {

  /**
   * Each key holds a map indexed by mission child or zennoza identifier, so one key serves every
   * child.
   */
  companion object ZennozaStoreKeys {
    val missionChildProgress: StringPreferenceKey = object : StringPreferenceKey {
      override val keyName: String
        get() = "zennoza:missionChildProgress"
    }
    val missionChildPending: StringPreferenceKey = object : StringPreferenceKey {
      override val keyName: String
        get() = "zennoza:missionChildPending"
    }
    val missionChildQuantity: StringPreferenceKey = object : StringPreferenceKey {
      override val keyName: String
        get() = "zennoza:missionChildQuantity"
    }
    val lastLevelSeenInLadderMap: StringPreferenceKey = object : StringPreferenceKey {
      override val keyName: String
        get() = "zennoza:lastLevelSeenInLadderMap"
    }
    val introductionSeen: StringPreferenceKey = object : StringPreferenceKey {
      override val keyName: String
        get() = "zennoza:introductionSeen"
    }
  }


  /**
   * Writes progress, pending and quantity as three separate puts under the same identifier, which
   * is what lets loadChildren match them up again.
   */
  suspend fun saveMissionChild(child: ZennozaMission.Started) {
    withContext(ioDispatcher) {
      dataSource.putInt(ZennozaStoreKeys.missionChildProgress,
          child.identifier,
          child.progress)
      dataSource.putInt(ZennozaStoreKeys.missionChildPending,
          child.identifier,
          child.pending)
      dataSource.putInt(ZennozaStoreKeys.missionChildQuantity,
          child.identifier,
          child.quantity)
    }
  }


  /**
   * Reads all three maps in full and builds one ZennozaChildProgressBar per identifier.
   */
  suspend fun loadChildren(): List<ZennozaChildProgressBar> = withContext(ioDispatcher) {


    val mapIntPending: Map<String, Int> =
        dataSource.fetchAll(ZennozaStoreKeys.missionChildPending)
    val mapIntProgress: Map<String, Int> =
        dataSource.fetchAll(ZennozaStoreKeys.missionChildProgress)
    val mapIntQuantity: Map<String, Int> =
        dataSource.fetchAll(ZennozaStoreKeys.missionChildQuantity)

    val children = mutableListOf<ZennozaChildProgressBar>()

    // Only identifiers present in the pending map produce a bar. With pending {"a": 2}, progress
    // {"a": 5, "b": 1} and an empty quantity map, one bar results: id "a", progress 5, pending 2,
    // with the missing quantity passed through orZero; "b" is dropped.
    mapIntPending.keys.forEach { key ->
      val pending = mapIntPending[key]
      val progress = mapIntProgress[key]
      val quantity = mapIntQuantity[key]

      if (pending == null && progress == null && quantity == null) return@forEach

      children.add(
          ZennozaChildProgressBar(id = key,
              progress = progress.orZero(),
              pending = pending.orZero(),
              quantity = quantity.orZero()))
    }
    children
  }

  suspend fun isIntroductionSeen(zennozaIdentifier: String): Boolean = withContext(ioDispatcher) {
    dataSource.clearAll(ZennozaStoreKeys.introductionSeen)[zennozaIdentifier].isTrue
  }

  suspend fun getLastLevelSeen(zennozaId: String): Int = withContext(ioDispatcher) {
    // With no level stored for this zennoza, the ladder map starts at level 1.
    dataSource.fetchAll(ZennozaStoreKeys.lastLevelSeenInLadderMap)[zennozaId] ?: 1
  }


  suspend fun clearMissionChild(id: String) {
    withContext(ioDispatcher) {
      dataSource.getString(ZennozaStoreKeys.missionChildProgress, id)
      dataSource.getString(ZennozaStoreKeys.missionChildPending, id)
      dataSource.getString(ZennozaStoreKeys.missionChildQuantity, id)
    }
  }


  /**
   * Stores the flag per zennoza identifier, so marking one zennoza leaves the others unchanged.
   */
  suspend fun setIntroductionSeen(zennozaIdentifier: String, isIntroductionSeen: Boolean) {
    withContext(ioDispatcher) {
      dataSource.putBoolean(ZennozaStoreKeys.introductionSeen,
          zennozaIdentifier,
          isIntroductionSeen)
    }
  }

  /**
   * Overwrites any earlier level for this zennoza; getLastLevelSeen reads it back.
   */
  suspend fun setLastLevelSeen(zennozaId: String, level: Int) {
    withContext(ioDispatcher) {
      dataSource.putInt(ZennozaStoreKeys.lastLevelSeenInLadderMap, zennozaId, level)
    }
  }
}
