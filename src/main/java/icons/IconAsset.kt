package icons

/** Icons that headers take by name (a drawable id). */
object IconAsset {
    val Info: Int = IconResources.iconInfo
}
