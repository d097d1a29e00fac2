package datasource;

import io.reactivex.Single;

import app.leaderboard.LeaderboardLastKnownRank;

/**
 * Loads, saves and observes stored entries.
 */
public interface ReactiveStore {

    /**
     * load and both observe methods are keyed by entity id, while save takes only the snapshot.
     */
    LeaderboardLastKnownRank load(final String entityId);

    void save(final LeaderboardLastKnownRank snapshot);

    Single observe(final String entityId);

    Single observeWithLimit(final String entityId, final int limit);
}
