package alritor

import dagger.internal.Provider

internal class AlriTorSettingsProvider(
   private val alriTorRepository: javax.inject.Provider<AlriTorRepository>
) : Provider<AlriTorSettings> {

   /**
    * Each call resolves the repository again and returns a new AlriTorSettings; no instance is
    * reused.
    */
   override fun get(): AlriTorSettings =
      newInstance(alriTorRepository.get())

   companion object {
      @JvmStatic
      fun create(alriTorRepository: javax.inject.Provider<AlriTorRepository>): AlriTorSettingsProvider =
         AlriTorSettingsProvider(alriTorRepository)

      // Builds directly from an already resolved repository.
      fun newInstance(alriTorRepository: AlriTorRepository): AlriTorSettings =
         AlriTorSettings(alriTorRepository)
   }
}
