/*
 * Shows a static anti-fraud warning screen: onViewCreated only sets the toolbar title, and
 * loadData does nothing.
 */
package com.ps.rc.ui

import android.os.Bundle
import android.view.View
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentWaringBinding
import com.ps.rc.viewmodel.CommonViewModel
import me.yokeyword.fragmentation.SupportFragment

class WaringFragment : BaseFragment<FragmentWaringBinding, CommonViewModel>() {
    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_waring
    }

    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun loadData() {}

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("防骗警告")
    }

    companion object {
        /**
         * Takes no Bundle, so the fragment starts with no arguments, and pushes it without
         * expecting a result.
         */
        fun start(container: SupportFragment) {
            val fragment = WaringFragment()
            container.start(fragment)
        }
    }
}
