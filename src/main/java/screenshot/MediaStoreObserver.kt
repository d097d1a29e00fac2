/*
 * Turns change notifications for external image media into a shared stream of Unit events. The
 * content observer is registered when the first subscriber arrives and unregistered when the
 * shared subscription is disposed, so notifications are only watched while someone listens.
 */
package screenshot

import android.content.ContentResolver
import android.database.ContentObserver
import android.provider.MediaStore
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class MediaStoreObserver(private val contentResolver: ContentResolver) {

    private val relay = PublishRelay.create<Unit>()

    private val observer = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            relay.accept(Unit)
        }
    }

    val changes: Observable<Unit> = relay
        .doOnSubscribe {
            // Because share() sits downstream, this runs only when the subscriber count goes from
            // zero to one, not for each subscriber.
            register()
        }
        .doOnDispose {
            unregister()
        }
        .doAfterTerminate { unregister() }
        .share()


    private fun register() {
        // Passing true also reports changes to URIs below the images collection, such as a single
        // new image.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
    }

    private fun unregister() {
        contentResolver.unregisterContentObserver(observer)
    }
}
