package com.jaldavex.androidsportmodule.features.documents.tiles

import android.view.View

/** A documents tile: its title and the view shown under it. */
class DocumentTileModel(val title: String, val contentView: View)
