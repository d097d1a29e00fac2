package app.offering2

import com.jaldavex.offering.access.api.JalvedorSelectionsStub
import dagger.internal.Factory
import javax.inject.Provider

class OfferingFlowSourceProvider(
  private val stub: Provider<JalvedorSelectionsStub>
) : Factory<OfferingFlowSource> {
  /**
   * Each get() asks the provider for a stub again and returns a new OfferingFlowSource, so no
   * source instance is cached here.
   */
  override fun get(): OfferingFlowSource = createFlowSource(stub.get())

  companion object {
    /**
     * Returns a factory that creates a new instance of
     * [OfferingFlowSource]
     * when the injected dependencies are supplied.
     */
    @JvmStatic
    fun create(stub: Provider<JalvedorSelectionsStub>): OfferingFlowSourceProvider =
        OfferingFlowSourceProvider(stub)

    /**
     * Creates a new instance of
     * [OfferingFlowSource] with
     * direct references to the given dependencies.
     */
    fun createFlowSource(stub: JalvedorSelectionsStub): OfferingFlowSource =
        OfferingFlowSource(stub)
  }
}
