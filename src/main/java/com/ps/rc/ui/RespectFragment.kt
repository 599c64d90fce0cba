/*
 * Shows two tappable texts on a single screen. secondText pushes LicenseFragment with no
 * arguments, and firstText asks the system to open a fixed web address with ACTION_VIEW. launch
 * puts the given bundle, which may be null, on a new instance and starts it from the calling
 * SupportFragment.
 */
package com.ps.rc.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentRespectBinding
import com.ps.rc.viewmodel.CommonViewModel
import me.yokeyword.fragmentation.SupportFragment

class RespectFragment : BaseFragment<FragmentRespectBinding, CommonViewModel>() {
    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_respect
    }

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("致谢")
        binding.secondText.setOnClickListener { openLicense(it) }
        binding.firstText.setOnClickListener { openProject(it) }
    }

    private fun openLicense(view: View) {
        // No arguments are passed, so LicenseFragment gets a null bundle.
        LicenseFragment.launch(this, null)
    }

    private fun openProject(view: View) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val content_url = Uri.parse("https://github.com/WuKongIM/WuKongIM")
        intent.data = content_url
        // Opens the page in a new task, so the browser activity is not stacked on this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        fun launch(fragment: SupportFragment, bundle: Bundle?) {
            val respectFragment = RespectFragment()
            respectFragment.arguments = bundle
            fragment.start(respectFragment)
        }
    }
}
