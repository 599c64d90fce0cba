package com.ps.rc.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentPlayerBinding
import com.ps.rc.viewmodel.CommonViewModel
import util.AppContextHolder
import me.yokeyword.fragmentation.SupportFragment
import app.reward.BitmapUtils

class PlayerFragment : BaseFragment<FragmentPlayerBinding, CommonViewModel>() {
    override fun getTitleColorRes(): Int {
        return R.color.player_title_bar
    }

    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_player
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.player_status_bar
    }

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("")
        // picIndex defaults to 1, so a bundle without it shows the first help image. With no
        // arguments at all the subject is null and no branch runs. Values outside 1–5 also leave
        // pinchImageView as the layout set it.
        when (arguments?.getInt("picIndex", 1)) {
            1 -> {
                binding.pinchImageView.setImageResource(R.mipmap.ic_help_01)
            }

            2 -> {
                binding.pinchImageView.setImageResource(R.mipmap.ic_help_02)
            }

            3 -> {
                binding.pinchImageView.setImageResource(R.mipmap.ic_help_03)
            }

            4 -> {
                binding.pinchImageView.setImageResource(R.mipmap.ic_help_04)
            }

            5 -> {
                binding.pinchImageView.setImageResource(R.mipmap.ic_help_05)
            }
        }
        // A non-empty picPath switches the screen from the bundled image (pinchImageView) to the
        // loaded one (imageView). Only one of the two views stays visible.
        if (!TextUtils.isEmpty(arguments?.getString("picPath", ""))) {
            binding.pinchImageView.visibility = View.GONE
            Glide.with(binding.imageView).load(arguments?.getString("picPath", ""))
                .into(binding.imageView)
        } else {
            binding.imageView.visibility = View.GONE
        }

        // Saving is offered only for a picPath image. The click re-reads both arguments; a missing
        // fileName is passed as "".
        if (!TextUtils.isEmpty(arguments?.getString("picPath", ""))) {
            binding.textView.visibility = View.VISIBLE
            binding.textView.setOnClickListener {
                BitmapUtils.saveImage(
                    AppContextHolder.currentActivity(),
                    arguments?.getString("picPath", ""),
                    arguments?.getString("fileName", "")
                )
            }
        }

    }

    override fun getNavigationBarColor(): Int {
        return 0
    }

    companion object {
        fun launch(supportFragment: SupportFragment, bundle: Bundle?) {
            val fragment = PlayerFragment()
            fragment.arguments = bundle
            supportFragment.start(fragment)
        }
    }
}
