/*
 * Shows the home layout bound to a fresh CommonViewModel under variable id 1; loadData does
 * nothing, so the screen shows only what its layout holds.
 */
package com.ps.rc.ui

import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentHomeBinding
import com.ps.rc.viewmodel.CommonViewModel

/** The first tab of MainFragment. */
class HomeFragment : BaseFragment<FragmentHomeBinding, CommonViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getBindingVariableId(): Int = 1

    override fun createViewModel(): CommonViewModel = CommonViewModel()

    override fun loadData() {
    }
}
