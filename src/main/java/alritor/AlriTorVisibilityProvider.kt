package alritor

import dagger.internal.Provider

internal class AlriTorVisibilityProvider(
   private val alriTorRepository: javax.inject.Provider<AlriTorRepository>
) : Provider<AlriTorVisibility> {

   /**
    * Each call resolves the repository again and builds a new AlriTorVisibility, so nothing is
    * cached here.
    */
   override fun get(): AlriTorVisibility =
      newInstance(alriTorRepository.get())

   companion object {
      @JvmStatic
      fun create(alriTorRepository: javax.inject.Provider<AlriTorRepository>): AlriTorVisibilityProvider =
         AlriTorVisibilityProvider(alriTorRepository)

      // Builds directly from an already resolved repository.
      fun newInstance(alriTorRepository: AlriTorRepository): AlriTorVisibility =
         AlriTorVisibility(alriTorRepository)
   }
}
