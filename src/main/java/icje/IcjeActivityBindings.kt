/*
 * Static member-injection helpers assign dependencies onto writable properties of IcjeActivity:
 * three view model factories, a home view model provider and a navigator. Each helper only sets
 * one property, with no checks and no return value. A property holds only what the latest call put
 * there, so the activity needs all five calls before it reads these properties.
 */
package icje

import com.jaldavex.feature.icje.ui.IcjeActivity
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModel
import com.jaldavex.feature.icje.ui.result.IcjeResultViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.home.IcjeHomeViewModel

internal abstract class IcjeActivityBindings {

  companion object {
    @JvmStatic
    fun injectTitleHeaderViewModelFactory(
      instance: IcjeActivity,
      titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
    ) {
      instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
    }

    @JvmStatic
    fun injectResultViewModelFactory(
      instance: IcjeActivity,
      resultViewModelFactory: IcjeResultViewModel.IcjeResultViewModelFactory
    ) {
      instance.resultViewModelFactory = resultViewModelFactory
    }

    @JvmStatic
    fun injectQuestionViewModelFactory(
      instance: IcjeActivity,
      questionViewModelFactory: IcjeQuestionViewModel.QuestionViewModelFactory
    ) {
      instance.questionViewModelFactory = questionViewModelFactory
    }

    @JvmStatic
    fun injectHomeViewModelFactory(
      instance: IcjeActivity,
      homeViewModelFactory: IcjeHomeViewModel.IcjeHomeViewModelProvider
    ) {
      // Unlike the other three slots, the home slot takes IcjeHomeViewModelProvider, not a factory
      // type.
      instance.homeViewModelFactory = homeViewModelFactory
    }

    @JvmStatic
    fun injectNavigator(instance: IcjeActivity, navigator: IcjeNavigator) {
      instance.navigator = navigator
    }
  }
}
