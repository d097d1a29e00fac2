/*
 * Writes and reads SuggestedStake records through the mRealm instance inherited from
 * BaseRealmAccessor. create and saveOrUpdate insert a record or overwrite the one with the same
 * id. getSuggestedStake returns the Realm-backed record or null. getSuggestedStakes returns
 * detached copies sorted by occurrence, then stake, both descending.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavex.androidsportmodule.core.realm.BaseRealmAccessor;

import io.realm.ImportFlag;
import io.realm.Sort;

import java.util.List;

public class SuggestedStakeRealmAccessor extends BaseRealmAccessor {

  public void saveOrUpdate(SuggestedStake suggestedStake) {
    // Realm needs an open write transaction around this call; none is started here.
    mRealm.copyToRealmOrUpdate(suggestedStake, new ImportFlag[0]);
  }

  @NonNull
  public SuggestedStake create(@NonNull String id, double stake,
      @NonNull String ticketType, int countOfSelections) {
    SuggestedStake suggestedStake = new SuggestedStake();

    suggestedStake.setId(id);
    suggestedStake.setBetType(ticketType);
    suggestedStake.setOccurrence(countOfSelections);
    suggestedStake.setStake(stake);

    saveOrUpdate(suggestedStake);

    // Returns the unmanaged object that was built, not the record Realm stored.
    return suggestedStake;
  }

  @Nullable
  public SuggestedStake getSuggestedStake(@NonNull String id) {
    return mRealm.where(SuggestedStake.class)
        .equalTo(SuggestedStake.ID_FIELD, id)
        .findFirst();
  }

  @NonNull
  public List<SuggestedStake> getSuggestedStakes(@NonNull String betType) {
    // Example: (occurrence 3, stake 10), (5, 2), (3, 20) come back as (5, 2), (3, 20), (3, 10); an
    // unmatched betType gives an empty list.
    return mRealm.copyFromRealm(mRealm.where(SuggestedStake.class)
            .equalTo(SuggestedStake.BET_TYPE_FIELD, betType)
            .findAll()
            .sort(SuggestedStake.OCCURRENCE_FIELD, Sort.DESCENDING, SuggestedStake.STAKE_FIELD, Sort.DESCENDING));
  }
}
