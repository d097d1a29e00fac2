/*
 * Declares leaderboard storage: load and save work synchronously on last-known-rank snapshots,
 * while observe and observeWithLimit return RxJava Singles carrying details or a ranking for an
 * entity id.
 */
package datasource;

import io.reactivex.Single;

import app.leaderboard.LeaderboardDetails;
import app.leaderboard.LeaderboardLastKnownRank;
import app.leaderboard.LeaderboardRanking;

/**
 * Loads, saves and observes stored entries.
 */
public interface ReactiveStore {

    LeaderboardLastKnownRank load(final String entityId);

    void save(final LeaderboardLastKnownRank snapshot);

    Single<LeaderboardDetails> observe(final String entityId);

    Single<LeaderboardRanking> observeWithLimit(final String entityId, final int limit);
}
