/*
 * Shows the picture tutorial screen: five images, each of which opens PlayerFragment with its own
 * picIndex, from 1 to 5, in the Bundle. onViewCreated sets the toolbar title and wires the five
 * click listeners. start pushes the screen onto a SupportFragment's stack without waiting for a
 * result.
 */
package com.ps.rc.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentUseBinding
import com.ps.rc.viewmodel.CommonViewModel
import me.yokeyword.fragmentation.SupportFragment

class UseFragment : BaseFragment<FragmentUseBinding, CommonViewModel>() {
    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_use
    }

    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun loadData() {}

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("图文教程")
        // The index is the only thing that differs between the five listeners; for example,
        // tapping fifthImage launches PlayerFragment with picIndex 5.
        getBinding().firstImage.setOnClickListener { view1: View? ->
            //跳转到视屏显示界面显示图像
            val bundle = Bundle()
            bundle.putInt("picIndex", 1)
            PlayerFragment.launch(this@UseFragment, bundle)
        }
        getBinding().secondImage.setOnClickListener { view1: View? ->
            //跳转到视屏显示界面显示图像
            val bundle = Bundle()
            bundle.putInt("picIndex", 2)
            PlayerFragment.launch(this@UseFragment, bundle)
        }
        getBinding().thirdImage.setOnClickListener { view1: View? ->
            //跳转到视屏显示界面显示图像
            val bundle = Bundle()
            bundle.putInt("picIndex", 3)
            PlayerFragment.launch(this@UseFragment, bundle)
        }
        getBinding().fourthImage.setOnClickListener { view1: View? ->
            //跳转到视屏显示界面显示图像
            val bundle = Bundle()
            bundle.putInt("picIndex", 4)
            PlayerFragment.launch(this@UseFragment, bundle)
        }
        getBinding().fifthImage.setOnClickListener { view1: View? ->
            //跳转到视屏显示界面显示图像
            val bundle = Bundle()
            bundle.putInt("picIndex", 5)
            PlayerFragment.launch(this@UseFragment, bundle)
        }
    }

    /**
     * Overrides the base class's navigation bar colour with white for this screen.
     */
    public override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    companion object {
        /**
         * Unlike SuggestionListFragment.start, this uses plain start, so no result comes back;
         * bundle is attached as the arguments even when it is null.
         */
        fun start(container: SupportFragment, bundle: Bundle?) {
            val fragment = UseFragment()
            fragment.setArguments(bundle)
            container.start(fragment)
        }
    }
}
