/*
 * Receives the shared RegisterViewModel from its parent activity and forwards it to each child
 * fragment implementing RegisterViewHost, so it must be set before children attach.
 */
package com.jaldavex.register

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class RegisterNavHostFragment : NavHostFragment(), RegisterViewHost {
    lateinit var registerViewModel: RegisterViewModel

    override fun setViewModel(viewModel: RegisterViewModel){
        registerViewModel = viewModel
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        if (childFragment is RegisterViewHost) {
            childFragment.setViewModel(registerViewModel)
        }
    }
}
