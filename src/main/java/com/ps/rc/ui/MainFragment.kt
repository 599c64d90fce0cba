/*
 * Hosts three child fragments behind a tab group and swaps the visible one when the checked tab
 * changes. currentIndex records which child is shown, so each switch hides the right one and
 * activity results reach it. Opening the second tab requires a logged-in user; otherwise the
 * previous tab is re-checked and login opens. A companion flag decides whether a view creation
 * runs the one-time setup or only initData.
 */
package com.ps.rc.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.network.ApiService
import app.reward.UserManager
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentMainBinding
import com.ps.rc.ui.login.LoginFragment
import com.ps.rc.viewmodel.CommonViewModel
import util.AppContextHolder
import dialog.UpdateDialogBuilder

class MainFragment : BaseFragment<FragmentMainBinding, CommonViewModel>() {
    /**
     * Filled in loadData; slots 0, 1 and 2 match the first, second and third tabs and the values
     * of currentIndex.
     */
    var fragments = arrayOfNulls<BaseFragment<*, *>>(3)
    override fun getNavigationBarColor(): Int =
        AppContextHolder.getAppContext()!!.getColor(R.color.n)
    /**
     * Starts at 0 because slot 0 is passed as the start index in loadData.
     */
    var currentIndex = 0

    override fun getBindingVariableId(): Int = 3

    override fun needsStatusBarPadding(): Boolean = false

    override fun getLayoutId(): Int = R.layout.w

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun initData() {
        super.initData()
    }

    override fun loadData() {
        fragments[0] = HomeFragment()
        fragments[1] = ShareFragment()
        fragments[2] = MineFragment()
        loadMultipleRootFragment(R.id.contentFrame, 0, fragments[0]!!, fragments[1]!!, fragments[2]!!)
        binding.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.thirdTabButton) {
                showHideFragment(fragments[2]!!, fragments[currentIndex]!!)
                currentIndex = 2
            } else if (checkedId == R.id.secondTabButton) {
                // Re-checking a tab fires this listener again. For example, with currentIndex 2
                // the third tab is re-checked and shows slot 2 while hiding slot 2, so the index
                // stays 2.
                if (UserManager.instance.currentUser() == null) {
                   // Not logged in: restore the previous tab and open the login screen
                   if(currentIndex==2) {
                       binding.tabGroup.check(R.id.thirdTabButton)
                   }else{
                       binding.tabGroup.check(R.id.firstTabButton)
                   }
                   LoginFragment.start(this, null)
                } else {
                    showHideFragment(fragments[1]!!, fragments[currentIndex]!!)
                    currentIndex = 1
                }

            } else if (checkedId == R.id.firstTabButton) {
                showHideFragment(fragments[0]!!, fragments[currentIndex]!!)
                currentIndex = 0
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        activity!!.setTheme(R.style.a)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The slots are null until loadData runs, so the !! throws if a result arrives earlier.
        val fragment = fragments[currentIndex]
        fragment!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag makes the next onViewCreated run the full setup and update check
        // again.
        viewInitialized = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is already set only when no onDestroyView has run since the last full setup, so
        // only initData repeats.
        if (viewInitialized) {
            initData()
            return
        }
        viewInitialized = true
        (activity as MainActivity).findViewById<View>(R.id.d1).setBackgroundColor(resources.getColor(R.color.g))
        checkForUpdate()
    }


    fun checkForUpdate(){
        // The check URL is the configured base URL plus "api/checkUpdate", and the dialog can't be
        // cancelled or dismiss itself.
        UpdateDialogBuilder.create(
            requireContext()
        )
            .url(ApiService.config.baseUrl() +"api/checkUpdate")
            .cancelable(false)
            .titleColor(resources.getColor(R.color.a))
            .icon(R.mipmap.g)
            .autoDismiss(false)
            .show()
    }

    companion object {
        /**
         * Shared by every instance, so one instance's state affects the others.
         */
        var viewInitialized: Boolean = false
    }
}
