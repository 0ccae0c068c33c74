/*
 * Plays a restored video file in a muted ExoPlayer with a custom controller, a toolbar and a
 * bottom ad slot. setupViews builds the player from itemFile and wires the click handlers.
 * handleObservable collects controller-visibility events from restoredDetail and ad states from
 * adsManager. The player field and the firstResume flag are shared across the lifecycle: onPause
 * pauses, onResume prepares the player, onDestroy releases it, and onDestroyView frees the ad
 * slot. PlayerEventListener turns player callbacks into a toast and play/pause icon updates.
 */
package melbenex.app.recoveryfilez.features.main.restored.detail.video

import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import ads.AdState
import app.injection.support.BundleArgumentsKt.bundleArgument
import app.binding.VideoPlayerBinding
import app.binding.VideoControllerBinding
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.features.main.restored.detail.BaseRestoredDetailFileFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.fragment.collectStateFlow
import melbenex.recoveryfilez.FragmentExtensionsKt.getStatusBarHeight
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.showToast
import media.files.FileUtils
import viewbinding.viewBinding
import java.io.File

class RestoredVideoDetailFragment : BaseRestoredDetailFileFragment(R.layout.fragment_video_detail) {

    companion object FragmentFactory {

        fun newInstance(videoFile: VideoFile) = RestoredVideoDetailFragment().also { fragment ->
            fragment.itemFile = videoFile
        }
    }

    private val controllerBinding by viewBinding(VideoControllerBinding::bind)
    private val binding by viewBinding(VideoPlayerBinding::bind)
    /**
     * Null before setupPlayer and after releasePlayer; every use goes through ?., so calls made
     * then do nothing.
     */
    private var player: ExoPlayer? = null
    override var itemFile: VideoFile by bundleArgument()
    override val screenType = ScreenType.RestoredVideoDetail
    private var firstResume = true
    /**
     * Lazy, so the instance added in setupPlayer is the same one removed in releasePlayer; a new
     * instance would never be removed.
     */
    private val playerListener by lazy { PlayerEventListener(this) }

    private fun updatePlayPauseVisibility(isVisible: Boolean) {
        // Reads the player view's own controller state, and shows or hides the play/pause button
        // and the time row together.
        if (binding.videoPlayView.isControllerFullyVisible) {
            controllerBinding.imgPlayPause.show()
            controllerBinding.llControllerTime.show()
        } else {
            controllerBinding.imgPlayPause.hide()
            controllerBinding.llControllerTime.hide()
        }
    }

    private fun updateBannerAd(uiResource: AdState) {
        // Each branch acts only for the bottom anchored placement, so states for other placements
        // leave this layout untouched; only the sized and error states change its visibility.
        when (uiResource) {
            is AdState.AdUiResourceSized -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.setAdSize(uiResource.adType, uiResource.nativeSize, uiResource.width, uiResource.height, uiResource.density)
                    binding.layoutBannerNativeBottom.show()
                }
            }
            is AdState.AdUiResourceNative -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.setNativeAd(uiResource.nativeAd, uiResource.adPlace)
                }
            }

            is AdState.AdUiResourceBanner -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.setBanner(uiResource.adView, uiResource.adSize)
                }
            }

            is AdState.AdUiResourceError -> {
                if (uiResource.placeName == AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM) {
                    binding.layoutBannerNativeBottom.hide()
                }
            }
        }
    }

    private fun setupPlayer() {
        // Releases any earlier player and its listener first, so calling this again does not leave
        // a second player running.
        releasePlayer()
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(itemFile.pathFile)))
        // Starts at item index 0, position 0 ms.
        exoPlayer.setMediaItems(listOf(mediaItem), 0, 0L)
        // Starts muted; the mute icon set below matches this, so the first onVolumeClick unmutes.
        exoPlayer.volume = 0f
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(playerListener)
        player = exoPlayer
        binding.videoPlayView.player = player
        // The controller hides after 3000 ms without interaction.
        binding.videoPlayView.controllerShowTimeoutMs = 3000
        controllerBinding.icVolume.setImageResource(R.drawable.ic_volume_mute)
        controllerBinding.duration.text = getString(
            R.string.video_detail_duration,
            FileUtils.formatDuration(itemFile.duration)
        )
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onRightIconClick(view: View) {
        player?.pause()
        showMoreActions()
    }

    private fun onVolumeClick(view: View) {
        // Toggles between exactly 0 and 1; any other nonzero volume counts as unmuted and is
        // muted.
        if (player?.volume == 0f) {
            player?.volume = 1f
            controllerBinding.icVolume.setImageResource(R.drawable.ic_volume)
        } else {
            player?.volume = 0f
            controllerBinding.icVolume.setImageResource(R.drawable.ic_volume_mute)
        }
    }

    private fun onPlayPauseClick(view: View) {
        player?.let {
            // Three cases: if playing, pause; if ended, seekTo(0) rewinds, and playback continues
            // only if playWhenReady is still set; otherwise play.
            if (it.isPlaying) {
                it.pause()
            } else if (it.playbackState == Player.STATE_ENDED) {
                it.seekTo(0)
            } else it.play()
        }
    }

    private fun onControllerVisibilityChanged(visibility: Int) {
        // restoredDetail turns this into visibilityEvents, which handleObservable routes back to
        // updatePlayPauseVisibility.
        restoredDetail.notifyControllerVisibilityChanged()
    }

    private fun releasePlayer() {
        // Removes the listener before release, so no more callbacks reach this fragment.
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    override fun handleObservable() {
        super.handleObservable()
        // Collected only while the lifecycle is at least STARTED, so events from the background
        // are not applied.
        collectSharedFlow(restoredDetail.visibilityEvents, state = Lifecycle.State.STARTED, block = ::updatePlayPauseVisibility)
        collectStateFlow(adsManager.bannerNativeFlow, block = ::updateBannerAd)
    }

    override fun setupViews() {
        super.setupViews()
        // The player must exist before the click handlers below, which all act on it.
        setupPlayer()
        binding.toolbarLayout.ivLeft.setOnClickListener { onBackClick(it) }
        ClickPushDown.setPushDownTo(binding.toolbarLayout.ivRight).setOnClickListener { onRightIconClick(it) }
        controllerBinding.icVolume.setOnClickListener { onVolumeClick(it) }
        controllerBinding.imgPlayPause.setOnClickListener { onPlayPauseClick(it) }
        binding.videoPlayView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { onControllerVisibilityChanged(it)})
    }

    override fun onDestroy() {
        // Released in onDestroy rather than onPause, so a paused player keeps its position for the
        // next resume.
        releasePlayer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Frees the bottom ad slot along with the view that displays it.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_VIEW_DETAIL_FROM_RESTORED_BOTTOM)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback starts automatically only on the first resume; later resumes stay paused.
        if (firstResume) {
            firstResume = false
            player?.playWhenReady = true
            // prepare() also moves an idle player, for example one after a playback error, back
            // into loading.
            player?.prepare()
        } else {
            player?.playWhenReady = false
            player?.prepare()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // The toolbar's top margin equals the status bar height, so it is laid out below the
        // status bar.
        val statusBarHeight = getStatusBarHeight(this)
        val params = binding.toolbarLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.toolbarLayout.layoutParams = params
        binding.toolbarLayout.tvTitle.text = itemFile.name
        // Hides the restore button, the right-hand text and the top banner, and shows the right
        // icon that opens the more-actions menu.
        binding.tvRestore.hide()
        binding.toolbarLayout.ivRight.show()
        binding.toolbarLayout.tvRight.hide()
        binding.layoutBannerNative.hide()
    }

    /**
     * Holds a strong reference to the fragment for as long as it stays attached to the player.
     */
    private class PlayerEventListener(private val fragment: RestoredVideoDetailFragment) : Player.Listener {

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // Any playback failure shows the same toast, whatever the error.
            val message = fragment.getString(R.string.video_load_failed)
            fragment.showToast(message)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // Follows the player's real playing state, so the icon also updates when playback
            // stops on its own, such as at the end of the video or on pause from the lifecycle.
            fragment.controllerBinding.imgPlayPause.setImageResource(
                if (isPlaying) R.drawable.ic_exo_pause
                else R.drawable.ic_exo_play
            )
        }
    }
}
