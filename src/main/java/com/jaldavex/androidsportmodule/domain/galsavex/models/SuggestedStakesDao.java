/*
 * Keeps per-user counts of how often each stake amount is used, through a
 * SuggestedStakeRealmAccessor, and exposes reads and writes as RxJava Singles that do their work
 * on subscribe. Stakes are rounded up to one decimal and keyed by user id plus rounded value, so a
 * repeated amount raises an occurrence count instead of adding a record. Each Single starts the
 * accessor, wraps writes in a transaction and closes it; the accessor field is shared by all calls
 * and can be replaced with setRealmAccessor.
 */
package com.jaldavex.androidsportmodule.domain.galsavex.models;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import timber.log.Timber;

@Singleton
public class SuggestedStakesDao {

    private SuggestedStakeRealmAccessor mRealmAccessor = new SuggestedStakeRealmAccessor();

    @Inject
    public SuggestedStakesDao() {
    }

    /**
     * An existing record gets its occurrence raised by one whatever occurence says; that argument
     * only seeds a new record. Both callers here start the accessor and open a transaction first.
     */
    SuggestedStake createOrUpdateSuggestedStake(final double stake, final String userId, final int occurence) {
        String id = getId(userId, stake);
        SuggestedStake suggestedStake = mRealmAccessor.getSuggestedStake(id);
        if(suggestedStake != null) {
            suggestedStake.setOccurrence(suggestedStake.getOccurrence() + 1);
            mRealmAccessor.saveOrUpdate(suggestedStake);
            return suggestedStake;
        } else {
            return mRealmAccessor.create(id, stake, userId, occurence);
        }
    }

    String getId(final String userId, final double stakeValue) {
        // For user "u1" and stake 2.1 the id is "u1_2.1"; Java's double-to-string form makes 2
        // give "u1_2.0".
        return userId + "_" + stakeValue;
    }

    double[] getStakeValueList(final List<SuggestedStake> suggestedStakes) {
        double[] stakes = new double[suggestedStakes.size()];
        for(int i = 0 ; i < suggestedStakes.size() ; i++) {
            stakes[i] = suggestedStakes.get(i).getStake();
        }
        return stakes;

    }

    public Single<List<SuggestedStake>> getSuggestedStakes(final String userId) {
        return Single.create(new SingleOnSubscribe<List<SuggestedStake>>() {
            @Override
            public void subscribe(SingleEmitter<List<SuggestedStake>> emitter) throws Exception {
                mRealmAccessor.start();
                List<SuggestedStake> results = mRealmAccessor.getSuggestedStakes(userId);
                mRealmAccessor.close();
                emitter.onSuccess(results);
            }
        });
    }

    double roundStake(final double stake) {
        // Rounds up to the next tenth: 2.01 becomes ceil(20.1)/10 = 2.1, and 2.0 stays 2.0.
        return (Math.ceil(stake * 10) / 10);
    }

    public Single<Double> saveStake(final double stakeValue, final String userId){
        return Single.create(new SingleOnSubscribe<Double>() {
            @Override
            public void subscribe(SingleEmitter<Double> emitter) throws Exception {
                double stakeValueRounded = 0;
                try {
                    mRealmAccessor.start();
                    mRealmAccessor.beginTransaction();
                    stakeValueRounded = roundStake(stakeValue);
                    //create or update stake item
                    createOrUpdateSuggestedStake(stakeValueRounded, userId, 1);
                    mRealmAccessor.endTransaction();
                } catch (Exception e) {
                    Timber.e(e);
                } finally {
                    mRealmAccessor.close();
                }
                emitter.onSuccess(stakeValueRounded);
            }
        });
    }

    public Single<Double> saveStakes(final double[] stakeValues, final String userId){
        return Single.create(new SingleOnSubscribe<Double>() {
            @Override
            public void subscribe(SingleEmitter<Double> emitter) throws Exception {
                double stakeTotalValue = 0;
                // Caches records touched earlier in this batch, so a repeated rounded value
                // increments the cached object instead of looking it up again. For stakes {2.01,
                // 2.05} both round to 2.1: the first goes through createOrUpdateSuggestedStake,
                // the second raises that object's occurrence.
                Map<String, SuggestedStake> suggestedStakeMap = new Hashtable<>();
                try {
                    mRealmAccessor.start();
                    mRealmAccessor.beginTransaction();
                    for (int i = 0; i < stakeValues.length; i++) {
                        double stakeValueRounded;
                        // The total sums the raw, unrounded inputs, so {2.01, 2.05} emits about
                        // 4.06, not 4.2.
                        stakeTotalValue += stakeValues[i];
                        stakeValueRounded = roundStake(stakeValues[i]);
                        //create or update stake item
                        String key = getId(userId, stakeValueRounded);
                        if (suggestedStakeMap.containsKey(key)) {
                            SuggestedStake suggestedStake = suggestedStakeMap.get(key);
                            suggestedStake.setOccurrence(suggestedStake.getOccurrence() + 1);
                            mRealmAccessor.saveOrUpdate(suggestedStake);
                        } else {
                            SuggestedStake suggestedStake = createOrUpdateSuggestedStake(stakeValueRounded, userId, 1);
                            suggestedStakeMap.put(key, suggestedStake);
                        }
                    }
                    mRealmAccessor.endTransaction();
                } catch (Exception e) {
                    Timber.e(e);
                } finally {
                    mRealmAccessor.close();
                }
                emitter.onSuccess(stakeTotalValue);
            }
        });
    }

    public void setRealmAccessor(SuggestedStakeRealmAccessor realmAccessor){
        mRealmAccessor = realmAccessor;
    }
}
