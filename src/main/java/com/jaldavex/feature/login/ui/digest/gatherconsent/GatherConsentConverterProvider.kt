package com.jaldavex.feature.login.ui.digest.gatherconsent

import android.content.Context
import app.format.DateFormatter
import mo0.c_2
import vq0.a_2

class GatherConsentConverterProvider(
  private val appContext: a_2<Context>,
  private val dateFormatter: a_2<DateFormatter>,
) : c_2<DigestGatherConsentFormatter> {

  /**
   * Builds a new DigestGatherConsentFormatter on every get(); this class keeps no instance.
   */
  override fun get(): DigestGatherConsentFormatter {
    return createConverter(appContext.get(), dateFormatter.get())
  }

  companion object {
    @JvmStatic
    fun create(
      appContext: a_2<Context>,
      dateFormatter: a_2<DateFormatter>,
    ): GatherConsentConverterProvider {
      return GatherConsentConverterProvider(appContext, dateFormatter)
    }

    fun createConverter(
      appContext: Context,
      dateFormatter: DateFormatter,
    ): DigestGatherConsentFormatter {
      return DigestGatherConsentFormatter(appContext, dateFormatter)
    }
  }
}
