package alritor

import betbannerdata.AlriTorRepository
import galsavex.ui.banner.Provider
import injection.InstanceProvider

internal class AlriTorSettingsProvider(
   private val alriTorRepository: InstanceProvider<AlriTorRepository>
) : Provider<AlriTorSettings> {

   /**
    * Each call resolves the repository again and returns a new AlriTorSettings; no instance is
    * reused.
    */
   override fun get(): AlriTorSettings =
      newInstance(alriTorRepository.get())

   companion object {
      @JvmStatic
      fun create(alriTorRepository: InstanceProvider<AlriTorRepository>): AlriTorSettingsProvider =
         AlriTorSettingsProvider(alriTorRepository)

      // Builds directly from an already resolved repository.
      fun newInstance(alriTorRepository: AlriTorRepository): AlriTorSettings =
         AlriTorSettings(alriTorRepository)
   }
}
