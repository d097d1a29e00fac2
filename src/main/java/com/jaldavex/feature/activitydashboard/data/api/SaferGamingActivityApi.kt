package com.jaldavex.feature.activitydashboard.data.api

import vt0.f_2
import vt0.s_2

interface SaferGamingActivityApi {
    /**
     * frequency is substituted into the path, for example v1/me/safer-gaming-activity/weekly.
     */
    @f_2("v1/me/safer-gaming-activity/{frequency}")
    suspend fun getActivity(
        @s_2("frequency") frequency: String,
    ): ActivityDashboardDataDto
}
