package com.jaldavex.account.features.myaccount.ui

// Exposes the view model delegate factory through the view model's callback interface.
class MyAccountPresenterProvider(
    private val delegateFactory: MyAccountViewModelDelegateFactory,
) : MyAccountViewModel.MyAccountCallbacks {

    override fun get(): MyAccountViewModel = delegateFactory.get()

    companion object {
        // @JvmStatic lets Java code call create directly on the class rather than through
        // Companion.
        @JvmStatic
        fun create(delegateFactory: MyAccountViewModelDelegateFactory): dagger.internal.Provider<MyAccountViewModel.MyAccountCallbacks> =
            dagger.internal.InstanceFactory.create(MyAccountPresenterProvider(delegateFactory))
    }
}
