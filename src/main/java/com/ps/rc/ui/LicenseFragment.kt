/*
 * Shows the licence layout under a toolbar title and loads nothing. launch builds a new instance
 * that carries the caller's bundle as its arguments and pushes it onto the caller's fragment
 * stack.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.view.View
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentLicenseBinding
import com.ps.rc.viewmodel.CommonViewModel
import me.yokeyword.fragmentation.SupportFragment

/** The open-source licence page that RespectFragment opens; its text is in the layout. */
class LicenseFragment : BaseFragment<FragmentLicenseBinding, CommonViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_license

    override fun getBindingVariableId(): Int = 1

    override fun createViewModel(): CommonViewModel = CommonViewModel()

    override fun loadData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("开源许可")
    }

    companion object {
        fun launch(fragment: SupportFragment, bundle: Bundle?) {
            val licenseFragment = LicenseFragment()
            // A null bundle just leaves the fragment without arguments.
            licenseFragment.arguments = bundle
            fragment.start(licenseFragment)
        }
    }
}
