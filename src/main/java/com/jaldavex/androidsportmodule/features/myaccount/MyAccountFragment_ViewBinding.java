/*
 * Connects a MyAccountFragment to its inflated layout. The constructor assigns the fragment's view
 * fields by id, checking each type, and attaches a debounced click listener to thirteen views,
 * each calling one fragment handler; those views are also kept in view19 through view31. unbind,
 * called once when the view tree goes away, nulls each fragment field it assigned, then removes
 * each listener and drops the kept view, so neither the fragment nor this object keeps the old
 * views. A second call throws.
 */
package com.jaldavex.androidsportmodule.features.myaccount;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldavex.sdk.layout.ActionLayout;

import generated.resource.ids.ViewIds;

public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private MyAccountFragment target;

  /**
   * view19 through view31 hold the views that got listeners, in the order they are bound, only so
   * that unbind can detach each one.
   */
  private View view19;

  private View view20;

  private View view21;

  private View view22;

  private View view23;

  private View view24;

  private View view25;

  private View view26;

  private View view27;

  private View view28;

  private View view29;

  private View view30;

  private View view31;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong type, so a
   * layout lacking any of these views fails here rather than later with a null field.
   */
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds the view and checks its type in one
    // step.
    target.mLlMenuContainer = Utils.findRequiredViewAsType(source, ViewIds.my_account_menu_container, "field 'mLlMenuContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, ViewIds.my_account_title, "field 'mTvTitle'", TextView.class);
    target.mTvUserBalance = Utils.findRequiredViewAsType(source, ViewIds.my_account_user_balance, "field 'mTvUserBalance'", TextView.class);
    target.mTvWithdrawableFunds = Utils.findRequiredViewAsType(source, ViewIds.my_account_user_withdrawable_funds_value, "field 'mTvWithdrawableFunds'", TextView.class);
    target.mTvBonus = Utils.findRequiredViewAsType(source, ViewIds.my_account_user_sport_bonus_value, "field 'mTvBonus'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View, then castView
    // checks that the view is a MenuEntryView. The description string names both the field and the
    // handler, so an error points to each use.
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_bonus, "field 'mBonusEntryView' and method 'clickBonus'");
    target.mBonusEntryView = Utils.castView(view, ViewIds.my_account_menu_bonus, "field 'mBonusEntryView'", MenuEntryView.class);
    // The same view object backs the fragment field and view19; unbind clears each of them
    // separately.
    view19 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view19, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBonus();
      }
    });
    // Each menu entry below repeats the same steps: find, cast, keep and listen. Only the id, the
    // field and the handler change.
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_mailbox, "field 'mMailboxEntryView' and method 'clickMailbox'");
    target.mMailboxEntryView = Utils.castView(view, ViewIds.my_account_menu_mailbox, "field 'mMailboxEntryView'", MenuEntryView.class);
    view20 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view20, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMailbox();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_documents, "field 'mMDocumentEntryView' and method 'clickDocuments'");
    target.mMDocumentEntryView = Utils.castView(view, ViewIds.my_account_menu_documents, "field 'mMDocumentEntryView'", MenuEntryView.class);
    view21 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view21, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDocuments();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_account_status, "field 'mAccountStatusEntryView' and method 'clickAccountStatus'");
    target.mAccountStatusEntryView = Utils.castView(view, ViewIds.my_account_menu_account_status, "field 'mAccountStatusEntryView'", MenuEntryView.class);
    view22 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view22, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccountStatus();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_personal_information, "field 'mPersonalInformationEntryView' and method 'clickPersonalInformation'");
    target.mPersonalInformationEntryView = Utils.castView(view, ViewIds.my_account_menu_personal_information, "field 'mPersonalInformationEntryView'", MenuEntryView.class);
    view23 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view23, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPersonalInformation();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_transactions, "field 'mTransactionEntryView' and method 'clickTransactions'");
    target.mTransactionEntryView = Utils.castView(view, ViewIds.my_account_menu_transactions, "field 'mTransactionEntryView'", MenuEntryView.class);
    view24 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view24, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTransactions();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_limit, "field 'mLimitsEntryView' and method 'onLimitsClick'");
    target.mLimitsEntryView = Utils.castView(view, ViewIds.my_account_menu_limit, "field 'mLimitsEntryView'", MenuEntryView.class);
    view25 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view25, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimitsClick();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_responsible_gaming, "field 'mGarriRioEntryView' and method 'onGarriRioClick'");
    target.mGarriRioEntryView = Utils.castView(view, ViewIds.my_account_menu_responsible_gaming, "field 'mGarriRioEntryView'", MenuEntryView.class);
    view26 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view26, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGarriRioClick();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_settings, "field 'mSettingsEntryView' and method 'clickSettings'");
    target.mSettingsEntryView = Utils.castView(view, ViewIds.my_account_menu_settings, "field 'mSettingsEntryView'", MenuEntryView.class);
    view27 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view27, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettings();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_menu_refer_a_friend, "field 'mReferFriendEntryView' and method 'clickReferFriend'");
    target.mReferFriendEntryView = Utils.castView(view, ViewIds.my_account_menu_refer_a_friend, "field 'mReferFriendEntryView'", MenuEntryView.class);
    view28 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view28, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReferFriend();
      }
    });
    // The separator and the title below are bound with findRequiredView and no type check, so
    // their layout elements may be any View subclass.
    target.mSeparatorDradalor = Utils.findRequiredView(source, ViewIds.separatorDradaLor, "field 'mSeparatorDradalor'");
    target.mDradalorValueTextView = Utils.findRequiredViewAsType(source, ViewIds.my_account_user_sport_dradalor_value, "field 'mDradalorValueTextView'", TextView.class);
    target.mDradalorTitleTextView = Utils.findRequiredView(source, ViewIds.my_account_user_sport_dradalor_title, "field 'mDradalorTitleTextView'");
    // This button is cast to ImageButton, while the other click targets that have a field are cast
    // to MenuEntryView.
    view = Utils.findRequiredView(source, ViewIds.my_account_user_sport_dradalor_info, "field 'mDradalorInfosBtn' and method 'clickDradalorInfo'");
    target.mDradalorInfosBtn = Utils.castView(view, ViewIds.my_account_user_sport_dradalor_info, "field 'mDradalorInfosBtn'", ImageButton.class);
    view29 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view29, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDradalorInfo();
      }
    });
    // The animated background is bound right after the info button but gets no click listener.
    target.mDradalorInfosBtnBackground = Utils.findRequiredView(source, ViewIds.my_account_user_sport_dradalor_info_background_animated, "field 'mDradalorInfosBtnBackground'");
    // Stored as an ActionLayout from the SDK package, with no listener attached here.
    target.mWithdrawDepositActionLayout = Utils.findRequiredViewAsType(source, ViewIds.withdraw_deposit_action_layout, "field 'mWithdrawDepositActionLayout'", ActionLayout.class);
    // The logout and balance-info views get no fragment field; view30 and view31 are their only
    // references, used by unbind to detach the listeners.
    view = Utils.findRequiredView(source, ViewIds.my_account_logout_view, "method 'clickLogout'");
    view30 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view30, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.my_account_deposit_user_balance_info, "method 'clickUserBalanceInfo'");
    view31 = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view31, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, clickUserBalanceInfo receives the clicked view, p0, which is
        // the view held in view31.
        target.clickUserBalanceInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled, so a second call sees null and throws
    // IllegalStateException instead of running again.
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor assigned them. A field added to the
    // constructor needs a matching null here, or the fragment keeps a stale view.
    target.mLlMenuContainer = null;
    target.mTvTitle = null;
    target.mTvUserBalance = null;
    target.mTvWithdrawableFunds = null;
    target.mTvBonus = null;
    target.mBonusEntryView = null;
    target.mMailboxEntryView = null;
    target.mMDocumentEntryView = null;
    target.mAccountStatusEntryView = null;
    target.mPersonalInformationEntryView = null;
    target.mTransactionEntryView = null;
    target.mLimitsEntryView = null;
    target.mGarriRioEntryView = null;
    target.mSettingsEntryView = null;
    target.mReferFriendEntryView = null;
    target.mSeparatorDradalor = null;
    target.mDradalorValueTextView = null;
    target.mDradalorTitleTextView = null;
    target.mDradalorInfosBtn = null;
    target.mDradalorInfosBtnBackground = null;
    target.mWithdrawDepositActionLayout = null;

    // The anonymous listeners capture the final target, so detaching them stops the old views from
    // keeping the fragment reachable or calling its handlers after unbind.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view19, (View.OnClickListener) null);
    view19 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view20, (View.OnClickListener) null);
    view20 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view21, (View.OnClickListener) null);
    view21 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view22, (View.OnClickListener) null);
    view22 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view23, (View.OnClickListener) null);
    view23 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view24, (View.OnClickListener) null);
    view24 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view25, (View.OnClickListener) null);
    view25 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view26, (View.OnClickListener) null);
    view26 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view27, (View.OnClickListener) null);
    view27 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view28, (View.OnClickListener) null);
    view28 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view29, (View.OnClickListener) null);
    view29 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view30, (View.OnClickListener) null);
    view30 = null;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view31, (View.OnClickListener) null);
    view31 = null;
  }
}
