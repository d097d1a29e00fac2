/*
 * Initializes Realm when the application starts and makes the default configuration a database
 * named jaldavex_sport at schema version 2. That database is limited to SportRealmModule and
 * upgraded by RealmMigration.
 */
package com.jaldavex.androidsportmodule.core;

import android.app.Application;

import com.jaldavex.androidsportmodule.core.realm.SportRealmModule;
import com.jaldavex.androidsportmodule.core.realm.RealmMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import app.common.config.environment.AppConfiguration;

public abstract class JaldavexSportApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		Realm.init(getApplicationContext());

		final RealmConfiguration.Builder realmConfig = new RealmConfiguration.Builder();
		realmConfig.name("jaldavex_sport");
		// Raising this version requires a matching step in RealmMigration for databases already on
		// devices.
		realmConfig.schemaVersion(2);
		realmConfig.modules(new SportRealmModule());
		realmConfig.migration(new RealmMigration());
		RealmConfiguration config = realmConfig.build();
		Realm.setDefaultConfiguration(config);
	}

	protected AppConfiguration buildConfig;

	public boolean isReleaseBuild() {
		// Any build type other than exactly "debug" counts as release, and buildConfig must be set
		// before this is called.
		return !buildConfig.getBuildType().equals("debug");
	}
}
