/*
 * Base activity for the sport screens. It wraps the context with the stored locale, applies the
 * theme and portrait orientation, and has the subclass inject its fields. It then ties
 * lifecycle-bound Rx subscriptions to the app error, app update, reality-check and view-model
 * event streams. Errors from AppErrorManager become a reused snackbar, a redirect to login or a
 * toast. Update info becomes a dialog shown through TransientAppMessageHandler, and emergency and
 * type 2 updates also take a LockManager lock. Subclasses must implement injectDependencies and
 * may override getCoordinator, which is needed for any snackbar to appear.
 */
package com.jaldavex.androidsportmodule.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jaldavex.androidsportmodule.core.analytics.AnalyticsManager;
import com.jaldavex.androidsportmodule.core.error.AppErrorManager;
import com.jaldavex.androidsportmodule.core.error.AppErrorType;
import com.jaldavex.androidsportmodule.core.regulation.RegulationBehavior;
import com.jaldavex.androidsportmodule.features.garririo.realitycheck.RealityCheckViewModel;
import com.jaldavex.androidusermodule.android.message.TransientAppMessageHandler;
import com.jaldavex.androidusermodule.domain.error.AppUpdateInfo;
import com.jaldavex.androidusermodule.domain.realitycheck.model.RealityCheckData;
import com.jaldavex.sdk.message.AppMessage;
import com.jaldavex.sdk.message.MessageData;
import com.jaldavex.sdk.navigation.BaseFragmentActivity;
import com.jaldavex.sdk.navigation.LockManager;
import com.google.android.material.snackbar.Snackbar;

import app.common.login.LoginManager;
import app.common.login.navigation.LoginNavigator;
import app.common.sport.DimenIds;
import app.common.sport.DrawableIds;
import app.common.sport.FontRes;
import app.common.sport.StringIds;
import app.common.sport.StyleIds;
import app.common.sport.ViewIds;
import app.common.sport.injection.SportInjector;
import app.common.sport.injection.SportInjectorProvider;
import app.common.sport.navigation.Navigator;
import com.jaldavex.user.SessionManager;
import app.common.util.context.ContextUtils;
import app.common.util.locale.LocaleHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class JaldavexSportActivity extends BaseFragmentActivity {

	/**
	 * Lock keys passed to LockManager.lock when an emergency or an update of type 2 arrives.
	 */
	private static final String LOCK_EMERGENCY_ERROR = "EmergencyError";
	private static final String LOCK_MANDATORY_UPDATE = "MandatoryUpdate";
	/**
	 * Token in the update text that is replaced with the app_name string before the text is shown.
	 */
	private static final String APPLICATION_PLACEHOLDER = "%application%";

	@Inject
	protected Navigator mNavigator;
	@Inject
	protected TransientAppMessageHandler mTransientAppMessageHandler;
	@Inject
	protected AppErrorManager mAppManager;
	@Inject
	protected RegulationBehavior mRegulationBehavior;
	@Inject
	protected AnalyticsManager mAnalyticsManager;

	@Inject
	protected SportActivityViewModel mJaldavexSportViewModel;
	@Inject
	protected RealityCheckViewModel mRealityCheckViewModel;

	/**
	 * Dialog For deposit
	 */
	private AlertDialog mDepositDialog;
	/**
	 * The one snackbar this activity shows, or null when none is on screen. Later errors reuse it
	 * instead of stacking new ones, and dismissErrorViews or a tap clears it.
	 */
	private Snackbar mSnackbar;

	@Inject
	LockManager mLockManager;
	@Inject
	LoginManager mLoginManager;
	@Inject
	LoginNavigator mLoginNavigator;
	@Inject
	SessionManager mUserManager;

	@Override
	protected void attachBaseContext(final Context newBase) {
		// Wrapping the base context makes resources resolve with the LocaleHelper locale before
		// anything is inflated.
		super.attachBaseContext(LocaleHelper.wrap(newBase));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int theme = getThemeResource();
		// A theme of 0 means no override, so the manifest theme stays in place.
		if (theme != 0) {
			setTheme(theme);
		}
		setDefaultScreenOrientation();
		LocaleHelper.apply(this, LocaleHelper.getLocale());

		// Every @Inject field is null until this call, and mTransientAppMessageHandler is used a
		// few lines below, so injectDependencies must fill the fields at once.
		injectDependencies();

		overridePendingTransition(0, 0);
		// The locale is applied to the application context as well, so strings loaded outside this
		// activity use the same language.
		LocaleHelper.apply(getApplicationContext(), LocaleHelper.getLocale());

		mTransientAppMessageHandler.attach(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mJaldavexSportViewModel.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Attaching again on each resume points the handler at whichever activity is in front.
		mTransientAppMessageHandler.attach(this);

		// CLEAR events are dropped. Each other error is reset in the manager before it is shown,
		// and types missing from the switch are ignored. The subscription is bound to the
		// lifecycle because it is created again on every resume.
		mAppManager.getErrors().filter(i -> i.getType() != AppErrorType.CLEAR)
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(i -> {

					mAppManager.resetError();

					switch (i.getType()) {
						case USER_LOGGED_OUT:
							showUserLoggedOutDialog();
							break;
						case SERVER_ERROR:
							showSnackbarAppError(StringIds.banner_servererror, DrawableIds.ic_snackbar_problem);
							break;
						case CONNECTIVITY_KO:
						case CONNECTIVITY_KO_REMINDER:
							showSnackbarAppError(StringIds.banner_noNetwork, DrawableIds.ic_snackbar_network);
							break;
						case CONNECTED:
							dismissErrorViews();
							break;
						case RESTRICTED_USER_LOGGED:
							// Self-exclusion uses a long timeout, while the other banners stay
							// until they are dismissed.
							showSnackbarAppError(StringIds.account_selfexcluded, DrawableIds.ic_snackbar_problem, Snackbar.LENGTH_LONG);
							break;
					}
				});

		// An emergency takes priority over the update type. Update type 1 is shown only while the
		// manager's shown flag is false, and it sets that flag. Any other type, or a repeated type
		// 1, leaves message null, so no dialog appears.
		mAppManager.getAppUpdates()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(displayError -> {

					final AppUpdateInfo appUpdateInfo = displayError.getAppUpdateInfo();
					// The first configured button is the main action of the dialog in every case.
					final String titleButton = appUpdateInfo.getButtons().get(0);
					String buttonCentral = null;
					final String message;
					String url = null;
					boolean canBeHide = false;

					if (appUpdateInfo.isEmergency()) {
						mLockManager.lock(LOCK_EMERGENCY_ERROR, false);
						message = appUpdateInfo.getTextEmergency();
						// buttonCentral doesn't exist in emergency error
						url = displayError.getMobileSiteUrl();
					} else if (appUpdateInfo.getUpdateType() == 2) {
						mLockManager.lock(LOCK_MANDATORY_UPDATE, false);
						message = appUpdateInfo.getTextUpdate().replace(APPLICATION_PLACEHOLDER, getString(StringIds.app_name));
						url = displayError.getLastVersionUrl();
					} else if (appUpdateInfo.getUpdateType() == 1) {
						if (!mAppManager.isUpdateDialogShown()) {
							mAppManager.setUpdateDialogShown(true);
							message = appUpdateInfo.getTextUpdate().replace(APPLICATION_PLACEHOLDER, getString(StringIds.app_name));
							url = displayError.getLastVersionUrl();
							// Only update type 1 adds the second button and lets the user hide the
							// dialog.
							buttonCentral = appUpdateInfo.getButtons().get(1);
							canBeHide = true;
						} else {
							message = null;
						}
					} else {
						message = null;
					}

					// This final copy exists because the lambda below can only capture a final or
					// effectively final local.
					final String finalUrl = url;

					if (message != null) {
						showDialogAppError(MessageData.create(null,
									message,
									titleButton,
									buttonCentral,
									() -> {
										// The main button opens the mobile site URL for an
										// emergency and the last-version URL for type 2 or type 1.
										ContextUtils.openUrl(JaldavexSportActivity.this, finalUrl);
										return Unit.INSTANCE;
									},
									null,
									null,
									canBeHide));
					}
				});

		timber.log.Timber.i("Current activity: %s", getComponentName());

		mJaldavexSportViewModel.onResume();
	}

	/**
	 * Called when the CONNECTED event arrives and from onStop. Clearing the reference makes the
	 * next error build a new snackbar.
	 */
	protected void dismissErrorViews() {
		if (mSnackbar != null) {
			mSnackbar.dismiss();
			mSnackbar = null;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Reality-check data is observed only when regulation enables it, and each emitted value
		// opens a dialog through RegulationBehavior.
		if (mRegulationBehavior.isRealityCheckEnabled()) {
			mRealityCheckViewModel.getRealityCheckData()
					.observeOn(AndroidSchedulers.mainThread())
					.compose(bindToLifecycle())
					.subscribe(this::displayRealityCheckDialog);
		}

		mJaldavexSportViewModel.getEvents()
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(event -> {
					// Only ShowLoginEvent is acted on; the activity ignores every other event
					// type.
					if (event instanceof ShowLoginEvent) {
						final ShowLoginEvent showLoginEvent = (ShowLoginEvent) event;
						mLoginNavigator.navigateToLogin(this, showLoginEvent.getParams());
					}
				});
	}

	@Override
	protected void onStop() {

		// The dialog and the snackbar are dropped before super.onStop, so neither outlives the
		// visible activity.
		if (mDepositDialog != null) {
			mDepositDialog.dismiss();
			mDepositDialog = null;
		}
		dismissErrorViews();
		super.onStop();
	}

	/**
	 * Locks the activity to portrait and resets the system UI visibility.
	 */
	public void setDefaultScreenOrientation() {
		Activity activity = this;
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Setting SYSTEM_UI_FLAG_VISIBLE clears any fullscreen or hidden-navigation flags set
		// earlier.
		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	/**
	 * Prevents screenshots of the window on non-debug builds.
	 */
	protected void addSecureFlag() {
		// A release (non-debuggable) build keeps the screen out of screenshots.
		if ((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
	}

	private void showSnackbarAppError(final int text, final int icon) {
		// Banners from this overload stay on screen until they are tapped, replaced or dismissed.
		showSnackbarAppError(text, icon, Snackbar.LENGTH_INDEFINITE);
	}

	protected void showSnackbarAppError(final int text, final int icon, final int duration) {
		final View coordinator = getCoordinator();
		// The base getCoordinator returns null, so without a subclass override no snackbar is ever
		// shown.
		if (coordinator == null) {
			return;
		}

		// An existing snackbar is reused, with its text, duration, icon and styling reapplied.
		if (mSnackbar == null) {
			mSnackbar = Snackbar.make(coordinator, text, duration);
		} else {
			mSnackbar.setText(text);
			mSnackbar.setDuration(duration);
		}
		// Tapping the snackbar dismisses it and nulls the reference, so the next error creates a
		// new one.
		com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mSnackbar.getView(), new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				if (mSnackbar != null) {
					mSnackbar.dismiss();
					mSnackbar = null;
				}
			}
		});

		// The icon, padding and bold font are set on every call, so a reused snackbar shows the
		// icon of the new error.
		final TextView txtMsg = mSnackbar.getView().findViewById(ViewIds.snackbar_text);
		txtMsg.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		txtMsg.setCompoundDrawablePadding(getResources().getDimensionPixelSize(DimenIds.drawableLeftPadding));
		txtMsg.setTypeface(ContextUtils.getFont(this, FontRes.bold));
		// Showing a snackbar already on screen restarts its timeout with the new duration.
		mSnackbar.show();
	}

	protected void showDialogAppError(final AppMessage messageData) {
		mTransientAppMessageHandler.show(messageData);
	}

	protected void showUserLoggedOutDialog() {
		// When a login redirect is required, home is opened first and login is opened on top of
		// it. Otherwise only a long toast reports that the session expired.
		if (mLoginManager.shouldRedirectToLogin()) {
			mNavigator.goToHome(this, true);
			mNavigator.goToLogin(this);
		} else {
			Toast.makeText(this, getString(StringIds.autoLogout_session_expired), Toast.LENGTH_LONG).show();
		}
	}

	private void displayRealityCheckDialog(RealityCheckData realityCheckData) {
		mRegulationBehavior.showRealityCheckDialog(mUserManager, this, realityCheckData);
	}

	/**
	 * Provides a way for each activity that extends this class to inject dependencies
	 * into its components.
	 */
	public abstract void injectDependencies();

	/**
	 * Subclasses return the view that snackbars anchor to.
	 */
	protected View getCoordinator() {
		return null;
	}

	protected int getThemeResource() {
		return StyleIds.JaldavexTheme;
	}

	public SportInjector getSportInjector() {
		return SportInjectorProvider.get(this);
	}
}
