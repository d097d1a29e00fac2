/*
 * Fills DialogActivity's fields from the inflated view tree. It finds four required views by id,
 * checking their types, and loads one color and three strings from resources. unbind clears the
 * target reference and the four view fields; the color and strings stay on the activity.
 */
package com.jaldavex.androidsportmodule.core.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldavex.androidsportmodule.R;
import com.jaldavex.androidsportmodule.core.ui.widget.DraggingView;
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar;

public class DialogActivity_ViewBinding implements Unbinder {

  private DialogActivity target;

  public DialogActivity_ViewBinding(DialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // so a mismatched layout fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", JaldavexToolbar.class);
    target.mDraggingView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mDraggingView'", DraggingView.class);
    target.mSlidingContainer = Utils.findRequiredViewAsType(source, R.id.sliding_container, "field 'mSlidingContainer'",
        ViewGroup.class);
    target.mTvCloseText = Utils.findRequiredViewAsType(source, R.id.sliding_text, "field 'mTvCloseText'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color against the source view's context.
    target.mBlackAlpha80Color = ContextCompat.getColor(context, R.color.blackAlpha80);
    target.mTextRelease = res.getString(R.string.popup_release);
    target.mTextPull = res.getString(R.string.popup_pull);
    target.mTextPush = res.getString(R.string.popup_push);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first, so a second unbind throws instead of clearing
    // twice.
    DialogActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.mDraggingView = null;
    target.mSlidingContainer = null;
    target.mTvCloseText = null;
  }
}
