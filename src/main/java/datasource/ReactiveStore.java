package datasource;

import io.reactivex.x_2;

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

    x_2 observe(final String entityId);

    x_2 observeWithLimit(final String entityId, final int limit);
}
