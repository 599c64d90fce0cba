package com.ps.rc.ui

import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentShareBinding
import com.ps.rc.viewmodel.CommonViewModel

/** The second tab of MainFragment; MainFragment opens it only for a signed-in user. */
class ShareFragment : BaseFragment<FragmentShareBinding, CommonViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_share

    override fun getBindingVariableId(): Int = 1

    override fun createViewModel(): CommonViewModel = CommonViewModel()

    override fun loadData() {
    }
}
