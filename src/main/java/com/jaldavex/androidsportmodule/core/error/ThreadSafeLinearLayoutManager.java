/*
 * Linear layout manager that catches IndexOutOfBoundsException during child layout and logs it
 * instead of crashing. It also turns off predictive item animations.
 */
package com.jaldavex.androidsportmodule.core.error;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThreadSafeLinearLayoutManager extends LinearLayoutManager {

	public ThreadSafeLinearLayoutManager(final Context context) {
		super(context);
	}

	public ThreadSafeLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
		try {
			// If the index error is thrown, that layout pass is abandoned and the exception is
			// only logged.
			super.onLayoutChildren(recycler, state);
		} catch (final IndexOutOfBoundsException e) {
			timber.log.Timber.e(e);
		}
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		// Returning false skips the pre-layout pass that predictive item animations would need.
		return false;
	}
}
