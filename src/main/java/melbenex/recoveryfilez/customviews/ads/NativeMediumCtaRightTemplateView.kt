/*
 * Shows a Google native ad in a medium card layout built from its view binding, with the call to
 * action placed beside the text. applyStyles copies every non-null style and every positive text
 * size onto the bound views, then redraws and re-measures. setNativeAd fills the headline, call to
 * action, icon and body, registers those views, and hands the ad to the NativeAdView last. destroy
 * releases that NativeAdView and runs when the base class sees the view detach.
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

import melbenex.recoveryfilez.customviews.ads.databinding.NativeMediumCtaRightTemplateBinding

import com.bumptech.glide.request.RequestOptions

class NativeMediumCtaRightTemplateView : BaseNativeTemplateView {
    /**
     * Inflated on first access with this view as parent, so nothing is inflated until applyStyles,
     * setNativeAd or destroy is first called; every later call uses the same views.
     */
    private val binding: NativeMediumCtaRightTemplateBinding by lazy { inflateBinding(this) }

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
        // Order matters: this background is put on the headline and body first, so
        // headlineBackgroundColor and bodyBackgroundColor, applied further down, override it on
        // those views.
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
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and the
        // styles after it are then not applied.
        styles.headlineTextColor?.let {
            binding.primaryText.setTextColor(Color.parseColor(it))
        }
        styles.bodyTextColor?.let {
            binding.secondaryText.setTextColor(Color.parseColor(it))
        }
        styles.callToActionTextColor?.let {
            binding.callToAction.setTextColor(it)
        }
        // A size of zero or less keeps the layout's size; a positive value such as 14f is taken by
        // TextView.textSize as scaled pixels.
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
                // Both blocks cast the NativeAdView background to GradientDrawable and change it
                // in place, so the layout's background must be one or the cast throws
                // ClassCastException.
                styles.strokeColor?.let {
                    val gd = binding.nativeAdView.background as GradientDrawable
                    gd.setStroke(resources.getDimensionPixelSize(R.dimen.stroke_width), Color.parseColor(it))
                }
                styles.adViewBackgroundColor?.let {
                    val gd = binding.nativeAdView.background as GradientDrawable
                    gd.setColor(Color.parseColor(it))
                }
        // Typeface and text size changes can alter measured size, so the view both redraws and
        // lays out again.
        invalidate()
        requestLayout()
    }

    override fun destroy() {
        binding.nativeAdView.destroy()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // registering the views

        binding.run {
            // Registering the asset views lets the NativeAdView treat clicks on them as ad clicks.
            nativeAdView.setCallToActionView(callToAction)
            nativeAdView.setHeadlineView(primaryText)
            nativeAdView.mediaView = mediaView

            primaryText.text = nativeAd.headline
            callToAction.text = nativeAd.callToAction
            // Hidden first, so when this ad has no icon, an icon from an earlier ad is not left
            // showing.
            iconView.visibility = View.GONE

            val icon = nativeAd.icon
            // Glide.with throws for a destroyed activity, so the icon stays hidden then.
            if (icon != null && context.isActivityAlive) {
                iconView.visibility = View.VISIBLE
                // The icon is kept out of Glide's memory cache but stored on disk, and drawn with
                // all corners rounded by the corner_radius_4 dimension.
                Glide.with(this@NativeMediumCtaRightTemplateView)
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
            // With no body, secondaryText is cleared and not registered.
            if (store != null) {
                secondaryText.text = store
                nativeAdView.setBodyView(secondaryText)
            } else {
                secondaryText.text = ""
                nativeAdView.setBodyView(null)
            }

            // The social context fills whichever of headline or body is still blank
            val extras = nativeAd.extras
            // Example: a null headline leaves primaryText blank, so the social context goes there;
            // with both headline and body set, it is not shown.
            if (extras.containsKey("social_context")) {
                val socialContext = extras.getString("social_context")
                if (primaryText.text.isBlank()) {
                    primaryText.text = socialContext
                } else if (secondaryText.text.isBlank()) {
                    secondaryText.text = socialContext
                }
            }

            // Called after every view is registered and filled, so the ad is bound to the final
            // set of views.
            nativeAdView.setNativeAd(nativeAd)
        }

    }

    companion object {
        private fun inflateBinding(view: NativeMediumCtaRightTemplateView): NativeMediumCtaRightTemplateBinding {
            val layoutInflater = LayoutInflater.from(view.context)
            return NativeMediumCtaRightTemplateBinding.inflate(layoutInflater, view)
        }
    }
}
