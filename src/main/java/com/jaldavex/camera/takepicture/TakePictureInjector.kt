/*
 * Static setters that the camera dependency injector calls to fill TakePictureActivity's two
 * lateinit factory fields; both must run before onCreate reaches the activity's lazy view models.
 */
package com.jaldavex.camera.takepicture

import com.jaldavex.toolbar.TitleHeaderViewModel

abstract class TakePictureInjector {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: TakePictureActivity,
            viewModelFactory: TakePictureViewModel.TakePictureViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: TakePictureActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
