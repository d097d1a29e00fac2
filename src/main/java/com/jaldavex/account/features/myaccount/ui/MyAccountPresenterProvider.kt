package com.jaldavex.account.features.myaccount.ui

// Exposes the view model delegate factory through the view model's callback interface.
class MyAccountPresenterProvider(
    private val delegateFactory: MyAccountViewModelFactory,
) : MyAccountViewModel.MyAccountCallbacks {

    override fun get(): MyAccountViewModel = delegateFactory.build()

    companion object {
        // @JvmStatic lets Java code call create directly on the class rather than through
        // Companion.
        @JvmStatic
        fun create(delegateFactory: MyAccountViewModelFactory): dagger.internal.Provider<MyAccountViewModel.MyAccountCallbacks> =
            dagger.internal.InstanceFactory.create(MyAccountPresenterProvider(delegateFactory))
    }
}
