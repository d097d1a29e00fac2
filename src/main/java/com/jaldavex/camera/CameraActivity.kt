/*
 * Hosts the camera navigation graph full screen. onCreate inflates the layout, hides the status
 * bar, starts the graph with the launching intent's extras as its arguments, and sends back-button
 * clicks to onBackPressed. onDestroy disposes that click subscription.
 */
package com.jaldavex.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import app.dialog.LocalizedActivity
import databinding.CameraBinding
import app.extensions.hideStatusBar
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable

class CameraActivity : LocalizedActivity() {

    private val binding by lazy {
        CameraBinding.inflate(layoutInflater)
    }

    /** The back button's clicks, disposed with the activity. */
    private var backClicks: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        hideStatusBar()
        // Setting the graph in code passes intent.extras to the start destination as its
        // arguments.
        Navigation.findNavController(this, R.id.navigation_host_fragment_activity_camera)
            .setGraph(R.navigation.camera_nav_graph, intent.extras)
        backClicks = RxView.clicks(binding.cameraBackButton)
            .subscribe {
                onBackPressed()
            }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops later clicks from calling onBackPressed on a
        // destroyed activity.
        backClicks?.dispose()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(
            this,
            R.id.navigation_host_fragment_activity_camera,
        ).navigateUp()
    }

    companion object {

        fun createIntent(
            context: Context,
        ): Intent {
            return Intent(context, CameraActivity::class.java).apply {
                // With CLEAR_TOP, if a CameraActivity is already in the task, the activities above
                // it are closed and that instance comes to the front rather than a second one
                // being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
