/*
 * Marker type for claimable rewards; every implementation must also be Parcelable.
 */
package com.jaldavex.mission.model.claimable

import android.os.Parcelable

interface Claimable : Parcelable
