package com.jaldavex.androidsportmodule.features.competition.events;

import android.view.View;

/**
 * Told when a competition row is tapped: the event's id, its live id (-1 when it has none) and whether it is live.
 */
public interface EventClickListener {
    void onEventClick(View view, int eventId, int liveId, boolean isLive);
}
