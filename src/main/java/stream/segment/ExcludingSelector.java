/*
 * Excludes candidates for a time and picks one of those left. exclude() records when an exclusion
 * ends, both per candidate id and per group, on the elapsedRealtime clock. Before any pick or
 * count, filterAvailable purges the exclusions that have ended and drops every candidate whose id
 * or group is still excluded. select() then takes the lowest-numbered available group and makes a
 * weighted random pick within it. It remembers that pick by the group's (id, weight) pairs, so
 * repeated calls keep returning the same candidate until the group changes or clear() runs.
 */
package stream.segment;

import android.os.SystemClock;
import android.util.Pair;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import manifest.Candidate;

import util.NullUtils;

/**
 * Selects a segment reference and temporarily excludes the reference or the segment group it
 * belongs to.
 */
public final class ExcludingSelector {

  /**
   * Keyed by the sorted list of (id, weight) pairs of the chosen group. Only clear() empties it;
   * exclusions do not.
   */
  private final Map selectionCache;
  private final Random random;

  /**
   * Maps each candidate id to the absolute elapsedRealtime, in milliseconds, at which its
   * exclusion ends.
   */
  private final Map expiryById;
  private final Map expiryByGroup;

  public ExcludingSelector() {
    this(new Random());
  }

  /* package */ ExcludingSelector(Random random) {
    selectionCache = new HashMap();
    this.random = random;
    expiryById = new HashMap<>();
    expiryByGroup = new HashMap<>();
  }

  /**
   * Keeps the later of the stored and the new expiry, so a short exclusion never shortens a longer
   * one. With 5000 stored and 3000 offered, 5000 stays.
   */
  private static void putMaxExpiry(Object key, long expiryTimeMs, Map expiryMap) {
    if (expiryMap.containsKey(key)) {
      expiryTimeMs = Math.max(expiryTimeMs, ((Long) NullUtils.castNonNull(expiryMap.get(key))).longValue());
    }
    expiryMap.put(key, expiryTimeMs);
  }

  /**
   * Excludes individual candidate and its segment group
   *
   * @param candidate Candidate to be excluded
   * @param exclusionDurationMs The duration for which the individual candidate and its segment
   *     group are excluded
   */
  public void exclude(Candidate candidate, long exclusionDurationMs) {
    long nowMs = SystemClock.elapsedRealtime();
    long expiryTimeMs = nowMs + exclusionDurationMs;

    putMaxExpiry(candidate.id, expiryTimeMs, expiryById);
    // Integer.MIN_VALUE marks a candidate without a group; only its id is excluded.
    if (candidate.group != Integer.MIN_VALUE) {
      putMaxExpiry(candidate.group, expiryTimeMs, expiryByGroup);
    }
  }

  private List filterAvailable(List candidates) {
    long nowMs = SystemClock.elapsedRealtime();
    removeExpired(nowMs, expiryById);
    removeExpired(nowMs, expiryByGroup);

    List available = new ArrayList();
    for (int i = 0; i < candidates.size(); i++) {
      Candidate candidate = (Candidate) candidates.get(i);
      boolean excluded = expiryById.containsKey(candidate.id)
          || expiryByGroup.containsKey(candidate.group);
      if (!excluded) {
        available.add(candidate);
      }
    }
    return available;
  }

  /**
   * Keys are collected first and removed afterwards, because removing while iterating the entry
   * set would throw ConcurrentModificationException. An expiry equal to now counts as ended.
   */
  private static void removeExpired(long nowMs, Map map) {
    List expiredKeys = new ArrayList();
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      if ((Long) entry.getValue() <= nowMs) {
        expiredKeys.add(entry.getKey());
      }
    }
    for (int i = 0; i < expiredKeys.size(); i++) {
      map.remove(expiredKeys.get(i));
    }
  }

  /**
   * This also purges exclusions that have ended. Candidates with group Integer.MIN_VALUE count
   * together as one group.
   */
  public int countAvailableGroups(List candidates) {
    Set uniqueGroups = new HashSet<>();
    List available = filterAvailable(candidates);
    for (int i = 0; i < available.size(); i++) {
      uniqueGroups.add(((Candidate) available.get(i)).group);
    }
    return uniqueGroups.size();
  }

  /**
   * Counts groups while ignoring exclusions entirely.
   */
  public static int countGroups(List candidates) {
    Set uniqueGroups = new HashSet<>();
    for (int i = 0; i < candidates.size(); i++) {
      uniqueGroups.add(((Candidate) candidates.get(i)).group);
    }
    return uniqueGroups.size();
  }

  /** Resets the selector clearing all existing exclusions. */
  public void clear() {
    expiryById.clear();
    expiryByGroup.clear();
    selectionCache.clear();
  }

  /**
   * Selects one of the given candidates randomly weighted by their {@link Candidate#weight
   * weights} and sticking to one segment group.
   *
   * @return the selected value.
   */
  public Candidate select(List candidates) {
    List available = filterAvailable(candidates);
    // With nothing available this returns null; with a single candidate it returns that one
    // without touching the cache.
    if (available.size() < 2) {
      return (Candidate) Iterables.getFirst(available, null);
    }

    // Sorting puts the lowest group first and makes the cache key independent of the input order.
    Collections.sort(available, (a, b) -> compareByGroupThenId((Candidate) a, (Candidate) b));

    // Collect the leading candidates that share the first group.
    List cacheKey = new ArrayList();
    int selectedGroupId = ((Candidate) available.get(0)).group;
    int groupSize = 0;
    for (int i = 0; i < available.size(); i++) {
      Candidate candidate = (Candidate) available.get(i);
      if (selectedGroupId == candidate.group) {
        cacheKey.add(new Pair<>(candidate.id, candidate.weight));
        groupSize++;
      } else {
        break;
      }
    }

    // A group with only one member is returned directly and gets no cache entry.
    if (groupSize == 1) {
      return (Candidate) available.get(0);
    }

    // If the same members with the same weights are seen again, the earlier pick is reused. Any
    // change to membership or weight forms a new key and draws a new pick.
    Candidate cached = (Candidate) selectionCache.get(cacheKey);
    if (cached == null) {
      cached = pickWeighted(available.subList(0, groupSize));
      selectionCache.put(cacheKey, cached);
    }
    return cached;
  }

  private Candidate pickWeighted(List candidates) {
    int totalWeight = 0;
    for (int i = 0; i < candidates.size(); i++) {
      totalWeight += ((Candidate) candidates.get(i)).weight;
    }
    // nextInt throws unless totalWeight is positive. For weights 1 and 3, the total is 4: a draw
    // of 0 picks the first candidate, and a draw of 1 to 3 picks the second.
    int random = this.random.nextInt(totalWeight);
    int cumulative = 0;
    for (int i = 0; i < candidates.size(); i++) {
      Candidate candidate = (Candidate) candidates.get(i);
      cumulative += candidate.weight;
      if (random < cumulative) {
        return candidate;
      }
    }
    // With positive weights the loop above always returns first, so this line is reached only for
    // other weights.
    return (Candidate) Iterables.getLast(candidates);
  }

  private static int compareByGroupThenId(Candidate a, Candidate b) {
    int groupCmp = Integer.compare(a.group, b.group);
    if (groupCmp != 0) {
      return groupCmp;
    }
    // Ties within a group are ordered by id, which keeps the order deterministic.
    return a.id.compareTo(b.id);
  }
}
