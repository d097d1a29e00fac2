package documents

import android.app.Activity

/**
 * The documents screens' injector: the app component, handed out by the Application. The cast
 * throws ClassCastException if the application does not implement DocumentsComponentProvider.
 */
fun Activity.getDocumentsInjector(): DocumentsComponent =
    (application as DocumentsComponentProvider).documentsComponent()
