/*
 * Walks the tutorial screens on ScreenTest's host and checks the path from the sample video
 * through the help pictures to the picture player, including saving a picture. open(), idle(),
 * top, host and toast() come from ScreenTest. The video test fires the VideoView listeners itself
 * through the Robolectric shadow, with a plain MediaPlayer. The save test writes a small file into
 * the cache first and hands its path to the player in the launch Bundle.
 */
package com.ps.rc.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.ps.rc.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TutorialTest : ScreenTest() {
    @Test
    fun videoLoopsMutedThenPicturesOpenInPlayer() {
        SampleFragment.launch(open().root, null)
        idle()
        val sample = top as SampleFragment
        val video = shadowOf(sample.binding.videoView)
        // The video URI ends in the raw resource id, so it is checked by suffix and not by the
        // full package URI.
        assertTrue(video.videoURIString.endsWith("/" + R.raw.sample_video))
        val player = MediaPlayer()
        video.onPreparedListener.onPrepared(player)
        // The two volumes add up to zero only when both are 0, which means the video plays muted.
        assertEquals(0f, shadowOf(player).leftVolume + shadowOf(player).rightVolume, 0f)
        sample.binding.videoView.pause()
        video.onCompletionListener.onCompletion(player)
        // After pause(), the completion listener must start the video again for it to loop; the
        // shadow then reports START.
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        sample.requireView().findViewById<View>(com.ps.base.R.id.tv_right).performClick()
        idle()
        val use = top as UseFragment
        val pictures = use.binding.run { listOf(firstImage, secondImage, thirdImage, fourthImage, fifthImage) }
        // Kept in the same order as the pictures list, so picture i should open art[i] in the
        // player.
        val art = listOf(R.mipmap.ic_help_01, R.mipmap.ic_help_02, R.mipmap.ic_help_03, R.mipmap.ic_help_04, R.mipmap.ic_help_05)
        pictures.forEachIndexed { i, picture ->
            picture.performClick()
            idle()
            val shown = (top as PlayerFragment).binding.pinchImageView.drawable
            assertEquals(art[i], shadowOf(shown).createdFromResId)
            // Back closes the player, so each picture is clicked from UseFragment; the check after
            // the loop proves the last back also returns there.
            host.onBackPressed()
            idle()
        }
        assertTrue(top is UseFragment)
    }

    @Test
    fun playerSavesPictureToPictures() {
        val bytes = byteArrayOf(1, 2, 3)
        val picture = File(open().cacheDir, "shot.png").apply { writeBytes(bytes) }
        PlayerFragment.launch(host.root, Bundle().apply {
            putString("picPath", picture.path)
            putString("fileName", "saved.png")
        })
        idle()
        val save = (top as PlayerFragment).binding.textView
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        idle()
        // The copy goes into the app's external Pictures directory under the "fileName" argument,
        // with the same bytes as the source file.
        assertArrayEquals(bytes, File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "saved.png").readBytes())
        assertEquals("图片已保存", toast())
    }
}
