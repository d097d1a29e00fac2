package melrizo

/** Told when the no-tax tooltip is dismissed (the host screen hands its back handling here). */
fun interface MelriZoListener {
    fun onDismissed()
}
