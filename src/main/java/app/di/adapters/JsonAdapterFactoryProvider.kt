package app.di.adapters

import com.squareup.moshi.f_2
import mo0.c_2
import mo0.e_2

/**
 * Stateless singleton; every get rebuilds the in-app message factory through
 * InAppMessageAdapterModule.
 */
public object JsonAdapterFactoryProvider : c_2<f_2.d_2> {
  public override fun `get`(): f_2.d_2 = provideJsonAdapterFactory()

  @JvmStatic
  public fun create(): JsonAdapterFactoryProvider = this

  @JvmStatic
  public fun provideJsonAdapterFactory(): f_2.d_2 =
      e_2.b(
          InAppMessageAdapterModule.provideJsonAdapterFactory(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
