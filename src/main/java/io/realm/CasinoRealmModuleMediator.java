/*
 * Registers four casino entity classes with Realm and routes each schema, creation, copy, insert
 * and detach request to the proxy class of the matching entity. Every per-class method resolves
 * the model class, compares it with the four entities in a fixed chain and calls the same-named
 * static on that entity's proxy; a class outside the set ends in getMissingProxyClassException.
 * Objects passed in may be a proxy or a plain entity, so copy and insert first map a proxy back to
 * its superclass. MODEL_CLASSES and every branch chain must list the same four classes.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RealmModule
class CasinoRealmModuleMediator extends RealmProxyMediator {

    /**
     * Built once at class load as an unmodifiable set, so getModelClasses can hand the same
     * instance to every caller without letting them change it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 4 matches the four entity classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(app.core.casino.data.entity.GameEntity.class);
        modelClasses.add(app.core.casino.data.entity.GameCategoryEntity.class);
        modelClasses.add(app.core.casino.data.entity.MostPopularEntity.class);
        modelClasses.add(app.core.casino.data.entity.LastPlayedEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is built on every call, one entry per entity, each holding the schema that
        // entity's proxy expects to find.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        infoMap.put(app.core.casino.data.entity.GameEntity.class, io.realm.app_core_casino_data_entity_GameEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.core.casino.data.entity.GameCategoryEntity.class, io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.core.casino.data.entity.MostPopularEntity.class, io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(app.core.casino.data.entity.LastPlayedEntity.class, io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base mediator's check runs before dispatch; a class that passes it but is none of
        // the four still ends in the exception below.
        checkClass(clazz);

        // Column info is built from the schema info passed in and is not cached here; each call
        // asks the proxy again.
        if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
            return io.realm.app_core_casino_data_entity_GameEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
            return io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
            return io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
            return io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Returns fixed string literals, so renaming an entity class means updating its string
        // here as well.
        if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
            return "GameEntity";
        } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
            return "GameCategoryEntity";
        } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
            return "MostPopularEntity";
        } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
            return "LastPlayedEntity";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set; a caller that tries to add or remove a class gets
        // an UnsupportedOperationException.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
                                                ColumnInfo columnInfo, boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The proxy constructors take no arguments, so the Realm, row, column info, default-value
        // flag and excluded fields are placed in this shared context before construction.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
                // clazz.cast checks at run time that the proxy is an E, which holds because each
                // proxy is created only in the branch for its own entity.
                return clazz.cast(new io.realm.app_core_casino_data_entity_GameEntityRealmProxy());
            } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
                return clazz.cast(new io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy());
            } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
                return clazz.cast(new io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy());
            } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
                return clazz.cast(new io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Cleared in finally so these values do not linger for a later newInstance call,
            // including when checkClass or the missing-class exception throws.
            objectContext.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a GameEntity read from a Realm is a GameEntityRealmProxy, so clazz becomes its
        // superclass GameEntity and this branch runs; a plain new GameEntity() resolves to
        // GameEntity directly. The column info passed on comes from the target realm's schema for
        // that class.
        if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
            return clazz.cast(io.realm.app_core_casino_data_entity_GameEntityRealmProxy.copyOrUpdate(realm, (io.realm.app_core_casino_data_entity_GameEntityRealmProxy.GameEntityColumnInfo) realm.getSchema().getColumnInfo(app.core.casino.data.entity.GameEntity.class), (app.core.casino.data.entity.GameEntity) obj, update, cache, flags));
        } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
            return clazz.cast(io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.copyOrUpdate(realm, (io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.GameCategoryEntityColumnInfo) realm.getSchema().getColumnInfo(app.core.casino.data.entity.GameCategoryEntity.class), (app.core.casino.data.entity.GameCategoryEntity) obj, update, cache, flags));
        } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
            return clazz.cast(io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.copyOrUpdate(realm, (io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.MostPopularEntityColumnInfo) realm.getSchema().getColumnInfo(app.core.casino.data.entity.MostPopularEntity.class), (app.core.casino.data.entity.MostPopularEntity) obj, update, cache, flags));
        } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
            return clazz.cast(io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.copyOrUpdate(realm, (io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.LastPlayedEntityColumnInfo) realm.getSchema().getColumnInfo(app.core.casino.data.entity.LastPlayedEntity.class), (app.core.casino.data.entity.LastPlayedEntity) obj, update, cache, flags));
        } else {
            // Reached for any object whose resolved class is not one of the four, such as an
            // unrelated RealmModel.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The caller's cache, keyed by model with Long values, goes to the proxy unchanged, so
        // repeated calls can share one cache.
        if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
            io.realm.app_core_casino_data_entity_GameEntityRealmProxy.insert(realm, (app.core.casino.data.entity.GameEntity) object, cache);
        } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
            io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.insert(realm, (app.core.casino.data.entity.GameCategoryEntity) object, cache);
        } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
            io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.insert(realm, (app.core.casino.data.entity.MostPopularEntity) object, cache);
        } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
            io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.insert(realm, (app.core.casino.data.entity.LastPlayedEntity) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // An empty collection inserts nothing and returns without error.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the first insert and the bulk insert so
        // both work on the same entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides the type; the rest are inserted in bulk by that type's proxy
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
                // The first object is inserted alone through the single-object proxy call, which
                // fills the shared cache before the bulk call sees it.
                io.realm.app_core_casino_data_entity_GameEntityRealmProxy.insert(realm, (app.core.casino.data.entity.GameEntity) object, cache);
            } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
                io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.insert(realm, (app.core.casino.data.entity.GameCategoryEntity) object, cache);
            } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
                io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.insert(realm, (app.core.casino.data.entity.MostPopularEntity) object, cache);
            } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
                io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.insert(realm, (app.core.casino.data.entity.LastPlayedEntity) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // When only one object was given the bulk call is skipped; otherwise the iterator,
            // already past the first element, carries the remaining objects.
            if (iterator.hasNext()) {
                if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
                    io.realm.app_core_casino_data_entity_GameEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
                    io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
                    io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
                    io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copy and insert, the class is always taken from the superclass, so realmObject
        // must be a proxy instance; for a GameEntityRealmProxy this gives GameEntity.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(app.core.casino.data.entity.GameEntity.class)) {
            // Copying starts at depth 0 with maxDepth passed as the limit, and the cache is shared
            // across nested objects.
            return clazz.cast(io.realm.app_core_casino_data_entity_GameEntityRealmProxy.createDetachedCopy((app.core.casino.data.entity.GameEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.core.casino.data.entity.GameCategoryEntity.class)) {
            return clazz.cast(io.realm.app_core_casino_data_entity_GameCategoryEntityRealmProxy.createDetachedCopy((app.core.casino.data.entity.GameCategoryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.core.casino.data.entity.MostPopularEntity.class)) {
            return clazz.cast(io.realm.app_core_casino_data_entity_MostPopularEntityRealmProxy.createDetachedCopy((app.core.casino.data.entity.MostPopularEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(app.core.casino.data.entity.LastPlayedEntity.class)) {
            return clazz.cast(io.realm.app_core_casino_data_entity_LastPlayedEntityRealmProxy.createDetachedCopy((app.core.casino.data.entity.LastPlayedEntity) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
