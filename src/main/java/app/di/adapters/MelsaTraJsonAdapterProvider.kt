package app.di.adapters

import com.squareup.moshi.f_2
import mo0.c_2
import mo0.e_2

public object MelsaTraJsonAdapterProvider : c_2<f_2.d_2> {
  public override fun `get`(): f_2.d_2 = provideJsonAdapterFactory()

  @JvmStatic
  public fun create(): MelsaTraJsonAdapterProvider = this

  @JvmStatic
  public fun provideJsonAdapterFactory(): f_2.d_2 =
      e_2.b(
          MelsaTraAdapterModule.provideJsonAdapterFactory(),
          "Cannot return null from a non-@Nullable @Provides method"
      )
}
