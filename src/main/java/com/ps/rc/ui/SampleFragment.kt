/*
 * Plays a video bundled in the app's raw resources, muted and looping, with a system
 * MediaController for playback controls. A toolbar button on the right opens UseFragment as the
 * text tutorial. The navigation bar is set to black, unlike the other fragments, which return 0.
 */
package com.ps.rc.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import com.ps.base.basic.BaseFragment
import com.ps.rc.R
import com.ps.rc.databinding.FragmentSampleBinding
import com.ps.rc.viewmodel.CommonViewModel
import me.yokeyword.fragmentation.SupportFragment

class SampleFragment : BaseFragment<FragmentSampleBinding, CommonViewModel>() {
    override fun getBindingVariableId(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sample
    }

    override fun createViewModel(): CommonViewModel {
        return CommonViewModel()
    }

    override fun loadData() {

    }

    override fun getNavigationBarColor(): Int {
        return Color.BLACK
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("视频教程")
        rootView!!.findViewById<TextView>(com.ps.base.R.id.tv_right).apply {
            visibility = View.VISIBLE
            text = "图文教程"
            setTextColor(resources.getColor(R.color.toolbar_right_text))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setOnClickListener {
                openTutorial(it)
            }
        }
        // When the video finishes, it restarts from here, so it loops for as long as the view
        // lives.
        binding.videoView.setOnCompletionListener {
            binding.videoView.requestFocus()
            binding.videoView.start()
        }
        val uri =
            "android.resource://" + requireContext().packageName + "/" + R.raw.sample_video
        // Sets the volume to zero on each prepare, so the video always plays silently.
        binding.videoView.setOnPreparedListener { it ->
            it.setVolume(
                0f, 0f
            )
        }
        binding.videoView.setMediaController(MediaController(context)) //MediaController提供播放器控制UI
        // Both listeners are set before the URI, so they are already in place when preparation
        // starts.
        binding.videoView.setVideoURI(Uri.parse(uri))
        binding.videoView.requestFocus()
        // start() right after setVideoURI is allowed, and playback begins once the video is
        // prepared.
        binding.videoView.start()
    }

    private fun openTutorial(view: View) {
        UseFragment.start(this, null)
    }

    companion object {
        fun launch(fragment: SupportFragment, bundle: Bundle?) {
            val sampleFragment = SampleFragment()
            sampleFragment.arguments = bundle
            fragment.start(sampleFragment)
        }
    }
}
