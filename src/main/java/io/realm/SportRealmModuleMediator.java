/*
 * Maps each of seven sport-domain model classes to its matching Realm proxy class and dispatches
 * every schema, instantiation, copy and insert request to that proxy's static methods. Each
 * dispatching method first works out the model class, compares it by exact equality against the
 * seven known classes in a fixed order, and forwards the call. Any class outside the seven ends in
 * the exception built by getMissingProxyClassException. The only state is the immutable
 * MODEL_CLASSES set, so calls need no particular order apart from the per-call context that
 * newInstance fills and clears.
 */
package io.realm;

import com.jaldavex.androidsportmodule.domain.galsavex.models.SuggestedStake;
import com.jaldavex.androidsportmodule.domain.models.Competition;
import com.jaldavex.androidsportmodule.domain.models.CompetitionGroup;
import com.jaldavex.androidsportmodule.domain.models.CompetitionPositionInGroup;
import com.jaldavex.androidsportmodule.domain.models.Country;
import com.jaldavex.androidsportmodule.domain.models.Sport;
import com.jaldavex.androidsportmodule.domain.models.Top;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Marks this mediator as a Realm module; the set of classes listed below defines what a Realm
 * configured with it can store.
 */
@RealmModule
class SportRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Fixed set of the seven model classes this mediator can handle; it is built once in the
     * static block and never changes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(7);
        modelClasses.add(Country.class);
        modelClasses.add(Sport.class);
        modelClasses.add(CompetitionGroup.class);
        modelClasses.add(CompetitionPositionInGroup.class);
        modelClasses.add(Top.class);
        modelClasses.add(Competition.class);
        modelClasses.add(SuggestedStake.class);
        // The wrapped view is what getModelClasses hands out, so callers cannot add or remove
        // model classes through it.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on every call, so callers may modify the result without affecting
        // later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(7);
        // Each model's expected schema comes from its proxy's static getExpectedObjectSchemaInfo,
        // keyed by the model class rather than the proxy class.
        infoMap.put(Country.class, com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Sport.class, com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompetitionGroup.class, com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompetitionPositionInGroup.class, com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Top.class, com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Competition.class, com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SuggestedStake.class, com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validates the argument through the base mediator before any comparison is made.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        // Comparisons use equals on Class objects, so only the exact model class matches; a
        // subclass or the proxy class itself falls through to the throw.
        if (clazz.equals(Country.class)) {
            return "Country";
        }
        if (clazz.equals(Sport.class)) {
            return "Sport";
        }
        if (clazz.equals(CompetitionGroup.class)) {
            return "CompetitionGroup";
        }
        if (clazz.equals(CompetitionPositionInGroup.class)) {
            return "CompetitionPositionInGroup";
        }
        if (clazz.equals(Top.class)) {
            return "Top";
        }
        if (clazz.equals(Competition.class)) {
            return "Competition";
        }
        if (clazz.equals(SuggestedStake.class)) {
            // SuggestedStake lives in a different package, but its name here is still the bare
            // simple name, the same scheme used for the other six.
            return "SuggestedStake";
        }
        // Reached only when clazz is none of the seven model classes.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(Country.class)) {
            return com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Sport.class)) {
            return com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompetitionGroup.class)) {
            return com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompetitionPositionInGroup.class)) {
            return com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Top.class)) {
            return com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Competition.class)) {
            return com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SuggestedStake.class)) {
            return com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.createColumnInfo(schemaInfo);
        }
        // An unknown class produces the same missing-proxy exception used by every other
        // dispatcher in this mediator.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself rather than a copy.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context entry is fetched before the try block, so the finally clause can always
        // clear the same entry.
        final BaseRealm.RealmObjectContext contextEntry = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any proxy is constructed, so a
            // proxy constructor runs with these values already in place.
            contextEntry.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            io.realm.internal.RealmProxyMediator.checkClass(clazz);
            if (clazz.equals(Country.class)) {
                // The cast is needed because the proxy type is unrelated to E at compile time;
                // clazz equals Country.class here, so the cast yields a Country.
                return clazz.cast(new com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy());
            }
            if (clazz.equals(Sport.class)) {
                return clazz.cast(new com_jaldavex_androidsportmodule_domain_models_SportRealmProxy());
            }
            if (clazz.equals(CompetitionGroup.class)) {
                return clazz.cast(new com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy());
            }
            if (clazz.equals(CompetitionPositionInGroup.class)) {
                return clazz.cast(new com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy());
            }
            if (clazz.equals(Top.class)) {
                return clazz.cast(new com_jaldavex_androidsportmodule_domain_models_TopRealmProxy());
            }
            if (clazz.equals(Competition.class)) {
                return clazz.cast(new com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy());
            }
            if (clazz.equals(SuggestedStake.class)) {
                return clazz.cast(new com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy());
            }
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally also covers a failed class check or a thrown missing-proxy
            // exception, so no realm or row reference stays in the context after the call.
            contextEntry.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E realmObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy subclass, so its superclass is the model
        // class; an unmanaged object already is the model class. For example, a Country proxy
        // resolves to Country through getSuperclass, and a plain Country resolves directly.
        Class clazz = (realmObject instanceof io.realm.internal.RealmObjectProxy) ? realmObject.getClass().getSuperclass() : realmObject.getClass();

        if (clazz.equals(Country.class)) {
            // The generic column info from the schema is cast to the proxy's own CountryColumnInfo
            // type, which that proxy's copyOrUpdate requires; the result is cast back to E because
            // clazz is a raw Class.
            return (E) clazz.cast(com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.copyOrUpdate(realm, (com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), (Country) realmObject, update, cache, flags));
        }
        if (clazz.equals(Sport.class)) {
            return (E) clazz.cast(com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.copyOrUpdate(realm, (com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.SportColumnInfo) realm.getSchema().getColumnInfo(Sport.class), (Sport) realmObject, update, cache, flags));
        }
        if (clazz.equals(CompetitionGroup.class)) {
            return (E) clazz.cast(com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.copyOrUpdate(realm, (com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.CompetitionGroupColumnInfo) realm.getSchema().getColumnInfo(CompetitionGroup.class), (CompetitionGroup) realmObject, update, cache, flags));
        }
        if (clazz.equals(CompetitionPositionInGroup.class)) {
            return (E) clazz.cast(com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.copyOrUpdate(realm, (com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.CompetitionPositionInGroupColumnInfo) realm.getSchema().getColumnInfo(CompetitionPositionInGroup.class), (CompetitionPositionInGroup) realmObject, update, cache, flags));
        }
        if (clazz.equals(Top.class)) {
            return (E) clazz.cast(com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.copyOrUpdate(realm, (com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.TopColumnInfo) realm.getSchema().getColumnInfo(Top.class), (Top) realmObject, update, cache, flags));
        }
        if (clazz.equals(Competition.class)) {
            return (E) clazz.cast(com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.copyOrUpdate(realm, (com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.CompetitionColumnInfo) realm.getSchema().getColumnInfo(Competition.class), (Competition) realmObject, update, cache, flags));
        }
        if (clazz.equals(SuggestedStake.class)) {
            return (E) clazz.cast(com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.copyOrUpdate(realm, (com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.SuggestedStakeColumnInfo) realm.getSchema().getColumnInfo(SuggestedStake.class), (SuggestedStake) realmObject, update, cache, flags));
        }
        // Reached for any object whose resolved class is not one of the seven models.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class clazz = (object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        // An else-if chain is used here because insert returns nothing, so each branch has to stop
        // further checks explicitly.
        if (clazz.equals(Country.class)) {
            com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.insert(realm, (Country) object, cache);
        } else if (clazz.equals(Sport.class)) {
            com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.insert(realm, (Sport) object, cache);
        } else if (clazz.equals(CompetitionGroup.class)) {
            com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.insert(realm, (CompetitionGroup) object, cache);
        } else if (clazz.equals(CompetitionPositionInGroup.class)) {
            com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.insert(realm, (CompetitionPositionInGroup) object, cache);
        } else if (clazz.equals(Top.class)) {
            com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.insert(realm, (Top) object, cache);
        } else if (clazz.equals(Competition.class)) {
            com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.insert(realm, (Competition) object, cache);
        } else if (clazz.equals(SuggestedStake.class)) {
            com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.insert(realm, (SuggestedStake) object, cache);
        } else {
            // An object of an unlisted class is rejected before anything is written.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache is sized to the collection and shared by the first insert and the iterator
        // insert that follows, so the Long recorded for each object stays visible to the rest of
        // the batch.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            // the first element decides which proxy handles the rest
            object = iterator.next();
            // Class resolution matches the single-object insert: a proxy instance is mapped to its
            // superclass, and anything else keeps its own class.
            Class clazz = (object instanceof io.realm.internal.RealmObjectProxy)
                    ? object.getClass().getSuperclass()
                    : object.getClass();

            // The first element goes through the single-object insert of its proxy before the rest
            // of the collection is handled.
            if (clazz.equals(Country.class)) {
                com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.insert(realm, (Country) object, cache);
            } else if (clazz.equals(Sport.class)) {
                com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.insert(realm, (Sport) object, cache);
            } else if (clazz.equals(CompetitionGroup.class)) {
                com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.insert(realm, (CompetitionGroup) object, cache);
            } else if (clazz.equals(CompetitionPositionInGroup.class)) {
                com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.insert(realm, (CompetitionPositionInGroup) object, cache);
            } else if (clazz.equals(Top.class)) {
                com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.insert(realm, (Top) object, cache);
            } else if (clazz.equals(Competition.class)) {
                com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.insert(realm, (Competition) object, cache);
            } else if (clazz.equals(SuggestedStake.class)) {
                com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.insert(realm, (SuggestedStake) object, cache);
            } else {
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            // With one element only, the iterator is now exhausted and no bulk call is made; with
            // three elements, the first is written above and the iterator, holding two, is passed
            // on below.
            if (iterator.hasNext()) {
                // The remaining elements go to the iterator-based insert of the same proxy chosen
                // from the first element, so the collection is expected to hold a single model
                // type.
                if (clazz.equals(Country.class)) {
                    com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sport.class)) {
                    com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompetitionGroup.class)) {
                    com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompetitionPositionInGroup.class)) {
                    com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Top.class)) {
                    com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Competition.class)) {
                    com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SuggestedStake.class)) {
                    com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This branch can only be reached if the first-element dispatch above did not
                    // already throw, and both chains test the same classes, so it mirrors that
                    // earlier check.
                    throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
        // the model class is taken as the superclass of the given object's class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(Country.class)) {
            // The starting depth is 0, so the proxy counts link levels from the top object up to
            // maxDepth.
            return clazz.cast(com_jaldavex_androidsportmodule_domain_models_CountryRealmProxy.createDetachedCopy((Country) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Sport.class)) {
            return clazz.cast(com_jaldavex_androidsportmodule_domain_models_SportRealmProxy.createDetachedCopy((Sport) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompetitionGroup.class)) {
            return clazz.cast(com_jaldavex_androidsportmodule_domain_models_CompetitionGroupRealmProxy.createDetachedCopy((CompetitionGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompetitionPositionInGroup.class)) {
            return clazz.cast(com_jaldavex_androidsportmodule_domain_models_CompetitionPositionInGroupRealmProxy.createDetachedCopy((CompetitionPositionInGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Top.class)) {
            return clazz.cast(com_jaldavex_androidsportmodule_domain_models_TopRealmProxy.createDetachedCopy((Top) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Competition.class)) {
            return clazz.cast(com_jaldavex_androidsportmodule_domain_models_CompetitionRealmProxy.createDetachedCopy((Competition) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SuggestedStake.class)) {
            return clazz.cast(com_jaldavex_androidsportmodule_domain_galsavex_models_SuggestedStakeRealmProxy.createDetachedCopy((SuggestedStake) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of the argument is not one of the seven models.
        throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
