package resources

import reg.jaldavex.sport.R

/** Dimension resources of the shared bet card (ShareEvtaVioStateMapper). */
object DimenResources {
    val shareStrokeWidth = R.dimen.shareStrokeWidth
}
