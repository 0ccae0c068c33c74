/*
 * Shows a small native ad: its binding is created on first use, applyStyles restyles the child
 * views, and setNativeAd fills the headline, call-to-action, optional icon and body. setNativeAd
 * registers the asset views and sets their text before passing the ad to the inner native ad view.
 * applyStyles and setNativeAd both reach the layout through the same lazy binding, so either may
 * be called first. destroy forwards to the inner ad view.
 */
package melbenex.recoveryfilez.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import melbenex.recoveryfilez.glidetransformation.RoundedCornersTransformation
import melbenex.recoveryfilez.isActivityAlive
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.customviews.ads.databinding.NativeSmallTemplateBinding

class NativeSmallTemplateView : BaseNativeTemplateView {

    private fun init(context: Context) {
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    /**
     * Inflates into this view the first time binding is read, whether that is from applyStyles,
     * setNativeAd or destroy.
     */
    private val bindingLazy: Lazy<NativeSmallTemplateBinding> = lazy {
        val inflater = LayoutInflater.from(context)
        NativeSmallTemplateBinding.inflate(inflater, this)
    }

    private val binding: NativeSmallTemplateBinding get() = bindingLazy.value

    override fun applyStyles(styles: NativeAdStyles) {
        styles.run {
            // The same drawable goes to container and headline, but a non-null
            // headlineBackgroundColor further down replaces the headline's background.
            this.mainBackgroundColor?.let {
                binding.container.background = it
                binding.headline.background = it
            }
            this.headlineTypeface?.let {
                binding.headline.typeface = it
            }

            this.callToActionTypeface?.let {
                binding.callToAction.typeface = it
            }
            this.headlineTextColor?.let {
                // Color.parseColor throws IllegalArgumentException when the string is not a colour
                // it can parse, for example "#12G".
                binding.headline.setTextColor(Color.parseColor(it))
            }

            this.callToActionTextColor?.let {
                binding.callToAction.setTextColor(it.toInt())
            }

            this.bodyTextColor?.let {
                binding.body.setTextColor(Color.parseColor(it))
            }

            this.callToActionTextSize.let {
                // A size of zero or less keeps the size from the layout; the textSize setter takes
                // the value in sp.
                if (it > 0)
                    binding.callToAction.textSize = it
            }

            // The inner ad view's background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            this.adViewBackgroundColor?.let {
                (binding.nativeAdView.background as GradientDrawable).setColor(Color.parseColor(it))
            }

            this.headlineTextSize.let {
                if (it > 0) binding.headline.textSize = it
            }

            this.cardBackgroundColor?.let {
                binding.card.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(it)))
            }

            this.headlineBackgroundColor?.let { binding.headline.background = it }
            this.strokeColor?.let {
                (binding.nativeAdView.background as GradientDrawable).setStroke(
                    resources.getDimensionPixelSize(R.dimen.stroke_width), Color.parseColor(it)
                )
            }

            // Redraws and re-measures so new colours, typefaces and sizes show without waiting for
            // another layout pass.
            invalidate()
            requestLayout()
        }
    }

    override fun destroy() {
        binding.nativeAdView.destroy()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        binding.nativeAdView.callToActionView = binding.callToAction
        binding.nativeAdView.headlineView = binding.headline

        binding.headline.text = nativeAd.headline
        binding.callToAction.text = nativeAd.callToAction
        // Hidden by default, so a reused view does not keep showing the last ad's icon when this
        // ad has none.
        binding.icon.visibility = GONE

        val icon = nativeAd.icon

        if (icon != null) {
            binding.icon.visibility = VISIBLE
            val context = context
            // When the activity is not alive, the icon stays visible but nothing new is loaded
            // into it.
            if (context.isActivityAlive) {
                // Loads at the icon dimension, skips the memory cache, keeps every variant on
                // disk, and rounds all corners with no margin.
                Glide.with(this)
                    .load(icon.uri)
                    .override(resources.getDimensionPixelSize(R.dimen.native_ad_icon_size))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                context.resources.getDimensionPixelSize(R.dimen.corner_radius_4),
                                0,
                                RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    )
                    .into(binding.icon)
            }
        }

        val body = nativeAd.body
        // Cleared first, so a reused view drops the last ad's body when this one has none.
        binding.body.text = ""
        binding.nativeAdView.bodyView = null
        if (body != null) {
            binding.body.text = body
            binding.nativeAdView.bodyView = binding.body
        }

        // Social context fills the headline, or else the body, when either is blank
        val extras = nativeAd.extras
        // For example, with a blank headline and social_context "x", the headline shows "x". If
        // the body is used instead, bodyView stays null when the ad had no body.
        if (extras.containsKey("social_context")) {
            val socialContext = extras.getString("social_context")
            if (binding.headline.text.isBlank()) {
                binding.headline.text = socialContext
            } else if (binding.body.text.isBlank()) {
                binding.body.text = socialContext
            }
        }

        // Called last, after the headline, call-to-action and body views are assigned.
        binding.nativeAdView.setNativeAd(nativeAd)
    }
}
