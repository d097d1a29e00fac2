/*
 * Shows a screen where the user edits weekly bet and deposit limits and sees the pending limit
 * notifications. onCreate binds the views and shows a progress bar in place of the limits card
 * until the first onLimitsChanged callback arrives. The OK button saves the limits. A saved result
 * that carries both old and new limits records notifications for both weekly limits and refreshes
 * the list. The screen then closes on success, or shows an error dialog whose button also closes
 * it. Item focus changes and scroll view layout changes both keep the focused limit item scrolled
 * into view.
 */
package reg.jaldavex.sport.features.limits;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.di.component.ActivityComponents;

import com.jaldavex.androidsportmodule.core.ui.extensions.ScrollViewExtensions;
import com.jaldavex.androidsportmodule.core.ui.extensions.ViewExtensions;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbarProvider;
import com.jaldavex.androidsportmodule.domain.limits.LimitPendingNotification;
import com.jaldavex.androidsportmodule.domain.limits.LimitType;
import com.jaldavex.androidsportmodule.domain.limits.model.Limits;
import com.jaldavex.androidsportmodule.features.limits.LimitNotificationsManager;
import com.jaldavex.androidsportmodule.features.limits.LimitsActivity;
import com.jaldavex.androidsportmodule.features.limits.LimitsCardView;
import com.jaldavex.androidsportmodule.features.limits.LimitsItemView;
import com.jaldavex.androidsportmodule.features.limits.LimitsView;
import com.jaldavex.androidusermodule.android.recyclerview.MarginItemDecoration;
import com.jaldavex.sdk.widget.RoundedButton;

import shared.sdk.ui.text.HtmlHelper;

import java.util.List;

import javax.inject.Inject;

import reg.jaldavex.sport.R;

/**
 * Limits activity
 */
public class LimitsRegActivity
  extends LimitsActivity
  implements LimitsView.Listener, View.OnLayoutChangeListener, JaldavexToolbarProvider
{
  /**
   * Filled by injectDependencies, and read by refreshNotifications and onLimitsChanged to list and
   * update pending notifications.
   */
  @Inject
  LimitNotificationsManager limitsPresenter;
  private JaldavexToolbar toolbar;
  private LimitNotificationsAdapter adapter;
  private TextView titleView;
  private RecyclerView notificationsList;
  private ProgressBar progressBar;
  private LimitsCardView limitsCardView;
  private RoundedButton okButton;
  private NestedScrollView scrollView;
  /**
   * Error dialog from the latest failed save, kept so that onDestroy can dismiss it. It is null
   * when no dialog exists.
   */
  private AlertDialog alertDialog;
  
  public static Intent createIntent(Context context)
  {
    return new Intent(context, LimitsRegActivity.class);
  }
  
  @Override
  protected int getLayoutResId()
  {
    return R.layout.limits_activity;
  }
  
  /**
   * When there are no pending notifications, both the title and the list are hidden, so an empty
   * list never leaves a bare header. The adapter still receives the empty list.
   */
  private void refreshNotifications()
  {
    List<LimitPendingNotification> notifications = limitsPresenter.getPendingNotifications();
    
    ViewExtensions.setVisible(titleView, !notifications.isEmpty());
    ViewExtensions.setVisible(notificationsList, !notifications.isEmpty());
    adapter.setItems(notifications);
  }
  
  @Override
  public JaldavexToolbar getJaldavexToolbar()
  {
    return toolbar;
  }
  
  @Override
  public void injectDependencies()
  {
    ActivityComponents.get(this).inject(this);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // The adapter is created before the list is bound at the setAdapter call, and before
    // refreshNotifications uses it at the end of onCreate.
    adapter = new LimitNotificationsAdapter(this);
    
    toolbar = ((JaldavexToolbar)findViewById(R.id.toolbar));
    titleView = ((TextView)findViewById(R.id.my_limits_notification_title));
    notificationsList = ((RecyclerView)findViewById(R.id.my_limits_notification_recyclerview));
    progressBar = ((ProgressBar)findViewById(R.id.progress_bar_loader));
    limitsCardView = ((LimitsCardView)findViewById(R.id.limits_cardview));
    okButton = ((RoundedButton)findViewById(R.id.my_limits_button_ok));
    scrollView = ((NestedScrollView)findViewById(R.id.my_limits_scrollview));
    
    notificationsList.setLayoutManager(new LinearLayoutManager(this));
    notificationsList.a(new MarginItemDecoration(getResources().getDimensionPixelSize(R.dimen.limitsNotificationItemMargin)));
    notificationsList.setAdapter(adapter);
    
    // Android's 0 is VISIBLE and 8 is GONE. The loader shows and the card stays hidden until
    // onLimitsChanged swaps them.
    progressBar.setVisibility(0);
    limitsCardView.setVisibility(8);
    
    limitsCardView.getLimitsView().setListener(this);
    // The button stays disabled until onLimitsChanged reports non-null, valid limits.
    okButton.setEnabled(false);
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(okButton, new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // The loading state set here lasts until a callback with hasBeenSaved set calls
        // hideLoading.
        okButton.showLoading();
        limitsCardView.getLimitsView().saveLimits();
        limitsCardView.getLimitsView().resetItems();
      }
    });
    
    // Paired with removeOnLayoutChangeListener in onDestroy.
    scrollView.addOnLayoutChangeListener(this);
    refreshNotifications();
  }
  
  @Override
  protected void onDestroy()
  {
    // Dismissing here stops the dialog from outliving the activity.
    if (alertDialog != null)
    {
      alertDialog.dismiss();
      alertDialog = null;
    }
    scrollView.removeOnLayoutChangeListener(this);
    super.onDestroy();
  }
  
  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    // Only the scroll view's own layout changes matter. If a LimitsItemView holds focus, it is
    // scrolled back into view after the resize.
    if (v == scrollView)
    {
      View currentFocus = getCurrentFocus();
      if ((currentFocus instanceof LimitsItemView)) {
        scrollToItem((LimitsItemView)currentFocus);
      }
    }
  }
  
  @Override
  public void onLimitsChanged(Limits newLimits, Limits oldLimits, String errorMessage, boolean hasInput, boolean hasBeenSaved)
  {
    progressBar.setVisibility(8);
    limitsCardView.setVisibility(0);
    // This is true only for a saved result with both limit sets. For example, a load callback with
    // hasBeenSaved false skips it, so no notifications are recorded for values that were merely
    // fetched.
    boolean skipFirstLoading = (hasBeenSaved) && (oldLimits != null) && (newLimits != null);
    if (skipFirstLoading)
    {
      // Each call compares the old and new value of one weekly limit, once for bets and once for
      // deposits.
      limitsPresenter.updatePendingNotification(oldLimits.getWeeklyMaxBet(), newLimits.getWeeklyMaxBet(), LimitType.WEEKLY_BET);
      limitsPresenter.updatePendingNotification(oldLimits.getWeeklyMaxDeposit(), newLimits.getWeeklyMaxDeposit(), LimitType.WEEKLY_DEPOSIT);
      
      refreshNotifications();
      okButton.setEnabled(true);
    }
    if (hasBeenSaved) {
      okButton.hideLoading();
    }
    // A save with no error closes the screen. finish does not return early, so the lines below
    // still run.
    if ((hasBeenSaved) && (errorMessage == null)) {
      finish();
    }
    // This runs on every callback, so the final enabled state depends only on newLimits: null or
    // invalid limits disable the button.
    okButton.setEnabled((newLimits != null) && (newLimits.isValid()));
    if (errorMessage != null)
    {
      // The error text may contain HTML markup, so it is converted before being passed to the
      // builder.
      Spanned styledInfoMessage = HtmlHelper.fromHtml(errorMessage);
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
      builder.b(R.string.limits_save_information_title);
      builder.a(styledInfoMessage);
      // The listener registered with the ok string calls finish, so a failed save also ends the
      // screen once the user confirms.
      builder.b(R.string.ok, new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          finish();
        }
      });
      // The dialog is stored for dismissal in onDestroy.
      alertDialog = builder.c();
    }
  }
  
  @Override
  public void onItemFocusChanged(LimitsItemView item, boolean hasFocus)
  {
    // Losing focus needs no scrolling; only the item that gains focus is brought into view.
    if (hasFocus) {
      scrollToItem(item);
    }
  }
  
  /**
   * Shared by both the focus and the layout-change paths.
   */
  private void scrollToItem(LimitsItemView item)
  {
    ScrollViewExtensions.scrollToView(scrollView, item);
  }
}
