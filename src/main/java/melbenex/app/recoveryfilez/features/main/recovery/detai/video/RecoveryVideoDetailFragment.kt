/*
 * Plays a recovered video file in a muted, auto-starting ExoPlayer and offers restore,
 * more-actions and volume controls, with an ad slot at the bottom. setupViews builds the player
 * through initPlayer, and the first onResume afterwards prepares it. onPause pauses it and
 * onDestroy releases it. Controller visibility changes go out through
 * detailViewModel.notifyControllerVisibilityChanged and come back as visibilityEvents, which show
 * or hide the play/pause button and time row. The app config decides whether the restore button
 * sits in the toolbar or at the bottom of the screen.
 */
package melbenex.app.recoveryfilez.features.main.recovery.detai.video

import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ads.config.AdPlace
import app.ads.config.RestoreButtonInDetailPosition
import ads.AdState.AdUiResourceBanner
import ads.AdState.AdUiResourceError
import ads.AdState.AdUiResourceNative
import ads.AdState.AdUiResourceSized
import app.injection.support.BundleArgumentsKt.bundleArgument
import app.binding.VideoPlayerBinding
import app.binding.VideoControllerBinding
import melbenex.app.recoveryfilez.data.VideoFile
import melbenex.app.recoveryfilez.data.VideoType
import melbenex.app.recoveryfilez.features.main.recovery.detai.BaseRecoveryDetailFileFragment
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName
import viewbinding.viewBinding
import melbenex.recoveryfilez.fragment.ScreenType
import melbenex.recoveryfilez.fragment.collectSharedFlow
import melbenex.recoveryfilez.FragmentExtensionsKt
import melbenex.recoveryfilez.hide
import melbenex.recoveryfilez.pushdown.ClickPushDown
import melbenex.recoveryfilez.setOnSafeClickListener
import melbenex.recoveryfilez.show
import melbenex.recoveryfilez.showToast
import media.files.FileUtils
import java.io.File

class RecoveryVideoDetailFragment : BaseRecoveryDetailFileFragment(R.layout.fragment_video_detail) {
    private val binding by viewBinding(VideoPlayerBinding::bind)
    private val controllerBinding by viewBinding(VideoControllerBinding::bind)

    /**
     * Null before initPlayer and after onDestroy, so every use goes through a safe call and does
     * nothing while no player exists.
     */
    private var exoPlayer: ExoPlayer? = null
    override val fileType = VideoType
    override var itemFile by bundleArgument<VideoFile>()
    /**
     * Cleared on the first onResume, so prepare() runs only once for each player built.
     */
    private var firstResume = true
    override val screenType: ScreenType
        get() = ScreenType.RecoveryVideoDetail

    companion object {
        fun newInstance(videoFile: VideoFile) = RecoveryVideoDetailFragment().apply {
            itemFile = videoFile
        }
    }

    /**
     * Lazy, so one listener instance is kept; removeListener in initPlayer and onDestroy only
     * detaches it if it is the same object that was added.
     */
    private val playerListener by lazy { PlayerListener(this) }
    /**
     * Releases any previous player before building a new one and resets firstResume, so the next
     * onResume prepares the new player. It sets playWhenReady but never calls prepare itself. The
     * volume starts at 0 and the icon is set to mute to match.
     */
    private fun initPlayer() {
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.release()
        firstResume = true
        exoPlayer = ExoPlayer.Builder(requireContext()).build().also {
            // One media item, started at index 0 and position 0 ms.
            it.setMediaItems(listOf(MediaItem.fromUri(Uri.fromFile(File(itemFile.pathFile)))), 0, 0L)
            it.volume = 0f
            it.playWhenReady = true
            it.addListener(playerListener)
        }

        binding.videoPlayView.player = exoPlayer
        // The controller hides after 3000 ms without interaction.
        binding.videoPlayView.controllerShowTimeoutMs = 3000

        controllerBinding.icVolume.setImageResource(R.drawable.ic_volume_mute)
        controllerBinding.duration.text = getString(
            R.string.video_detail_duration, FileUtils.formatDuration(itemFile.duration)
        )
    }

    /**
     * Reads the controller's state when the event arrives, not a value carried by the event.
     */
    private fun updateControlsVisibility() {
        if (binding.videoPlayView.isControllerFullyVisible) {
            controllerBinding.imgPlayPause.show()
            controllerBinding.llControllerTime.show()
        } else {
            controllerBinding.imgPlayPause.hide()
            controllerBinding.llControllerTime.hide()
        }
    }

    override fun handleObservable() {
        super.handleObservable()
        // Collected only while the fragment is at least STARTED, so events sent while it is
        // stopped are not handled here.
        collectSharedFlow(detailViewModel.visibilityEvents, Lifecycle.State.STARTED) {
            updateControlsVisibility()
        }
        // Only ANCHORED_VIEW_DETAIL_BOTTOM is acted on. An error hides the ad layout. A sized
        // event applies the dimensions and shows the layout. Banner and native events fill it with
        // content.
        collectSharedFlow(adsManager.bannerNativeFlow, Lifecycle.State.STARTED) {
            when (it) {
                is AdUiResourceError -> when (it.placeName) {
                    AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM -> {
                        binding.layoutBannerNative.hide()
                    }

                    else -> {}
                }

                is AdUiResourceBanner -> when (it.placeName) {
                    AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM -> {
                        binding.layoutBannerNative.setBanner(it.adView, it.adSize)
                    }

                    else -> {}
                }

                is AdUiResourceNative -> when (it.placeName) {
                    AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM -> {
                        binding.layoutBannerNative.setNativeAd(it.nativeAd)
                    }

                    else -> {}
                }

                is AdUiResourceSized -> when (it.placeName) {
                    AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM -> {
                        binding.layoutBannerNative.setAdSize(
                            it.adType, it.nativeSize, it.width, it.height, it.density
                        )
                        binding.layoutBannerNative.show()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun setupViews() {
        super.setupViews()

        initPlayer()

        binding.toolbarLayout.ivLeft.setOnClickListener { onBackPressed() }
        binding.toolbarLayout.ivRight.setOnSafeClickListener {
            // Pauses first so the video does not keep playing behind the actions.
            exoPlayer?.pause()
            showMoreActions()
        }
        ClickPushDown.from(binding.toolbarLayout.tvRight).setOnClickListener {
            // Disabled on the first tap so repeated taps do not start the restore again.
            binding.toolbarLayout.tvRight.isEnabled = false
            exoPlayer?.pause()
            onRestoreClicked()
        }
        // Toggles between 0 and 1. Any nonzero volume counts as unmuted and goes to 0. With no
        // player, null == 0f is false, so only the icon changes to mute.
        controllerBinding.icVolume.setOnClickListener {
            if (exoPlayer?.volume == 0f) {
                exoPlayer?.volume = 1f
                controllerBinding.icVolume.setImageResource(R.drawable.ic_volume)
            } else {
                exoPlayer?.volume = 0f
                controllerBinding.icVolume.setImageResource(R.drawable.ic_volume_mute)
            }
        }

        // When playback has ended, this seeks to 0 instead of calling play. With no player,
        // neither check matches and play() on null does nothing.
        controllerBinding.imgPlayPause.setOnClickListener {
            val player = exoPlayer
            if (player?.isPlaying == true) {
                player.pause()
            } else if(player?.playbackState == Player.STATE_ENDED) {
                // Restart from the beginning once playback has finished
                player.seekTo(0)
            } else {
                player?.play()
            }
        }

        // The visibility argument is ignored; updateControlsVisibility rereads the controller's
        // state when the event comes back.
        binding.videoPlayView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            detailViewModel.notifyControllerVisibilityChanged()
        })

        // The bottom restore button, shown when the config position is Free. It behaves the same
        // as the toolbar one.
        ClickPushDown.from(binding.tvRestore).setOnClickListener {
            binding.tvRestore.isEnabled = false
            exoPlayer?.pause()
            onRestoreClicked()
        }
    }

    override fun onAdActionFile(adPlace: AdPlace) {
        binding.toolbarLayout.showAdIcon(adPlace.isRewarded(), R.drawable.ic_ads_rewarded)
    }

    /**
     * The player is released in onDestroy, not onDestroyView, so it lives as long as the fragment
     * instance.
     */
    override fun onDestroy() {
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The bottom ad is released with the view, because it is drawn into this view's layout.
        adsManager.releaseBannerNative(AdPlaceName.ANCHORED_VIEW_DETAIL_BOTTOM)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        exoPlayer?.pause()
    }

    /**
     * The first resume after initPlayer prepares the player and lets it autoplay. Later resumes
     * set playWhenReady to false, so after returning the video stays paused until play is tapped.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            exoPlayer?.playWhenReady = true
            exoPlayer?.prepare()
        } else {
            exoPlayer?.playWhenReady = false
        }
    }

    /**
     * Holds an explicit fragment reference even though, as an inner class, it could reach the
     * outer instance.
     */
    inner class PlayerListener(private val fragment: RecoveryVideoDetailFragment) : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // Any playback error, such as a file that cannot be decoded, only shows a toast; the
            // player is not rebuilt.
            fragment.showToast(fragment.getString(R.string.video_load_failed))
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // The icon follows the player's real state, so it updates no matter what started or
            // stopped playback: the button, lifecycle pauses or the end of the video.
            fragment.controllerBinding.imgPlayPause.setImageResource(
                if (isPlaying) R.drawable.ic_exo_pause
                else R.drawable.ic_exo_play
            )
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        val params = binding.toolbarLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = FragmentExtensionsKt.getStatusBarHeight(this)
        binding.toolbarLayout.layoutParams = params

        binding.toolbarLayout.tvRight.setTextAppearance(R.style.Body14Medium)
        binding.toolbarLayout.ivRight.show()
        binding.layoutBannerNativeBottom.hide()
        // Premium puts restore in the toolbar. Free uses the bottom button and also sets the
        // toolbar title to the file name. The title is set only in the Free case.
        when (sharedViewModel.appConfig().restoreButtonInDetailPosition) {
            RestoreButtonInDetailPosition.Premium -> {
                binding.toolbarLayout.tvRight.show()
                binding.tvRestore.hide()
            }

            RestoreButtonInDetailPosition.Free -> {
                binding.toolbarLayout.tvRight.hide()
                binding.tvRestore.show()
                binding.toolbarLayout.tvTitle.text = itemFile.name
            }
        }
    }
}
