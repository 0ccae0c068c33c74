/*
 * Shows a Google native ad in a medium card layout built from its view binding, with the call to
 * action placed at the top right. The binding is inflated on first use and shared by applyStyles,
 * setNativeAd and destroy. Styles are copied onto the views only when non-null or positive, and
 * the view is then redrawn and laid out again. setNativeAd resets and fills each text and icon,
 * registers the views and binds the ad last; destroy releases the NativeAdView when the base class
 * detaches this view.
 */
package melbenex.recoveryfilez.customviews.ads

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.nativead.NativeAd

import melbenex.recoveryfilez.glidetransformation.RoundedCornersTransformation
import melbenex.recoveryfilez.isActivityAlive

import melbenex.recoverdeletedphotosvideo.irecovery.R

import melbenex.recoveryfilez.customviews.ads.databinding.NativeMediumCtaRightTopTemplateBinding

import com.bumptech.glide.request.RequestOptions

class NativeMediumCtaRightTopTemplateView : BaseNativeTemplateView {
    /**
     * Two-argument inflate with this view as parent; the first caller of any of the three
     * overrides triggers it.
     */
    private val binding: NativeMediumCtaRightTopTemplateBinding by lazy { inflateBinding(this) }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {

    }

    override fun applyStyles(styles: NativeAdStyles) {
        // Applied before headlineBackgroundColor and bodyBackgroundColor, which replace it on the
        // headline and body when set.
        styles.mainBackgroundColor?.let { background ->
                binding.bgContainer.background = background
                binding.primaryText.background = background
                binding.secondaryText.background = background
        }
        styles.headlineTypeface?.let {
            binding.primaryText.typeface = it
        }
        styles.bodyTypeface?.let {
            binding.secondaryText.typeface = it
        }
        styles.callToActionTypeface?.let {
            binding.callToAction.typeface = it
        }
        // An unparsable color string makes Color.parseColor throw IllegalArgumentException,
        // stopping the remaining styles.
        styles.headlineTextColor?.let {
            binding.primaryText.setTextColor(Color.parseColor(it))
        }
        styles.bodyTextColor?.let {
            binding.secondaryText.setTextColor(Color.parseColor(it))
        }
        styles.callToActionTextColor?.let {
            binding.callToAction.setTextColor(it)
        }
        // The NativeAdView background is cast to GradientDrawable and recolored in place; a layout
        // background of another type throws ClassCastException here and in the stroke block below.
        styles.adViewBackgroundColor?.let {
            val gd = binding.nativeAdView.background as GradientDrawable
            gd.setColor(Color.parseColor(it))
        }
        // Zero or negative sizes leave the layout value; for example 12f sets 12 scaled pixels
        // through TextView.textSize.
        val callToActionTextSize = styles.callToActionTextSize
        if (callToActionTextSize > 0.0f) {
            binding.callToAction.textSize = callToActionTextSize
        }
        val primaryTextSize = styles.headlineTextSize
        if (primaryTextSize > 0.0f) {
            binding.primaryText.textSize = primaryTextSize
        }
        val secondaryTextSize = styles.bodyTextSize
        if (secondaryTextSize > 0.0f) {
            binding.secondaryText.textSize = secondaryTextSize
        }
        styles.cardBackgroundColor?.let {
            binding.cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(it)))
        }
        styles.headlineBackgroundColor?.let {
            binding.primaryText.background = it
        }
        styles.bodyBackgroundColor?.let {
            binding.secondaryText.background = it
        }
        styles.strokeColor?.let {
            val gd = binding.nativeAdView.background as GradientDrawable
            // The stroke width comes from the stroke_width dimension and the color from the style
            // string.
            gd.setStroke(resources.getDimensionPixelSize(R.dimen.stroke_width), Color.parseColor(it))
        }
        // Text sizes and typefaces can change measured bounds, so a layout pass is requested as
        // well as a redraw.
        invalidate()
        requestLayout()
    }

    override fun destroy() {
        binding.nativeAdView.destroy()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // registering the views

        binding.run {
            // These registrations let the NativeAdView report clicks on the call to action and
            // headline as ad clicks.
            nativeAdView.setCallToActionView(callToAction)
            nativeAdView.setHeadlineView(primaryText)
            nativeAdView.mediaView = mediaView

            primaryText.text = nativeAd.headline
            callToAction.text = nativeAd.callToAction
            // Reset before the icon check, so an ad without an icon leaves no earlier icon
            // visible.
            iconView.visibility = View.GONE

            val icon = nativeAd.icon
            // Glide.with throws for a destroyed activity, so the icon stays hidden then.
            if (icon != null && context.isActivityAlive) {
                iconView.visibility = View.VISIBLE
                // Skips Glide's memory cache but caches on disk, rounding all corners by the
                // corner_radius_4 dimension.
                Glide.with(this@NativeMediumCtaRightTopTemplateView)
                    .load(icon.uri).skipMemoryCache(true)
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
                    .into(iconView);
            }

            val store = nativeAd.body
            // secondaryText is registered as the body view only when the ad has a body; else it is
            // cleared, so a reused view drops the last ad's body.
            secondaryText.text = ""
            nativeAdView.setBodyView(null)
            if (store != null) {
                secondaryText.text = store
                nativeAdView.setBodyView(secondaryText)
            }
            // The social context fills whichever of headline or body is still blank
            val extras = nativeAd.extras
            // Example: a null headline shows as blank text, so the social context fills the
            // headline; if neither is blank it is not shown.
            if (extras.containsKey("social_context")) {
                val socialContext = extras.getString("social_context")
                if (primaryText.text.isBlank()) {
                    primaryText.text = socialContext
                } else if (secondaryText.text.isBlank()) {
                    secondaryText.text = socialContext
                }
            }

            // Binding happens last, after every asset view is registered and its text set.
            nativeAdView.setNativeAd(nativeAd)
        }

    }

    companion object {
        private fun inflateBinding(view: NativeMediumCtaRightTopTemplateView): NativeMediumCtaRightTopTemplateBinding {
            val layoutInflater = LayoutInflater.from(view.context)
            return NativeMediumCtaRightTopTemplateBinding.inflate(layoutInflater, view)
        }
    }
}
