/*
 * Shows a Google native ad inside a layout that is inflated lazily into this view, and restyles
 * that layout from a NativeAdStyles value. The layout is inflated on the first access of
 * binding.value, so whichever of applyStyles, setNativeAd or destroy runs first creates it; the
 * constructors do not. setNativeAd fills the headline, call-to-action, icon and body views,
 * registers them on the inner NativeAdView and binds the ad last. applyStyles changes only styles
 * given as non-null values or positive text sizes, and destroy hands cleanup to the inner
 * NativeAdView.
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
import melbenex.recoveryfilez.customviews.ads.databinding.NativeMediumCtaTopTemplateBinding
import melbenex.recoveryfilez.glidetransformation.RoundedCornersTransformation
import melbenex.recoveryfilez.isActivityAlive
import com.bumptech.glide.request.RequestOptions
import melbenex.recoverdeletedphotosvideo.irecovery.R

class NativeMediumCtaTopTemplateView : BaseNativeTemplateView {
    /**
     * Inflates with this view as parent, so the template's views live inside it; lazy defers
     * inflation until first use and then returns the same binding on every access.
     */
    private val binding: Lazy<NativeMediumCtaTopTemplateBinding> = lazy {
        NativeMediumCtaTopTemplateBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    constructor(
        context: Context
    ) : super(context) {
        initViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context) {
    }

    override fun applyStyles(styles: NativeAdStyles) {
        // Background color
        styles.mainBackgroundColor?.let { bgColor ->
            val bgDrawable = bgColor
            // The main background also goes to the headline and body fields. Because
            // headlineBackgroundColor and bodyBackgroundColor are applied further down, either of
            // them replaces this value on its own field when both are set.
            binding.value.viewBackground.background = bgDrawable
            binding.value.tvHeadline.background = bgDrawable
            binding.value.tvBody.background = bgDrawable
        }

        // Headline font
        styles.headlineTypeface?.let { typeface ->
            binding.value.tvHeadline.typeface = typeface
        }

        // Body text
        styles.bodyTypeface?.let { typeface ->
            binding.value.tvBody.typeface = typeface
        }

        // CTA text
        styles.callToActionTypeface?.let { typeface ->
            binding.value.btnCallToAction.typeface = typeface
        }

        // Headline text color
        styles.headlineTextColor?.let { color ->
            binding.value.tvHeadline.setTextColor(Color.parseColor(color))
        }

        // Body text color
        styles.bodyTextColor?.let { color ->
            binding.value.tvBody.setTextColor(Color.parseColor(color))
        }

        // CTA text color
        styles.callToActionTextColor?.let { color ->
            binding.value.btnCallToAction.setTextColor(color.toInt())
        }

        // Ad view background color
        styles.adViewBackgroundColor?.let { colorString ->
            val background = binding.value.nativeAdView.background as GradientDrawable
            // The ad view's background must be a GradientDrawable, because the cast throws
            // otherwise; Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            background.setColor(Color.parseColor(colorString))
        }

        // CTA text size
        styles.callToActionTextSize.let { size ->
            if (size > 0) binding.value.btnCallToAction.textSize = size
        }

        // Headline text size
        styles.headlineTextSize.let { size ->
            if (size > 0) binding.value.tvHeadline.textSize = size
        }

        // Body text size
        styles.bodyTextSize.let { size ->
            if (size > 0) binding.value.tvBody.textSize = size
        }

        // Card background color
        styles.cardBackgroundColor?.let { colorString ->
            binding.value.cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(colorString)))
        }

        // Headline text field background color
        styles.headlineBackgroundColor?.let { bgColor ->
            binding.value.tvHeadline.background = bgColor
        }

        // Body text field background color
        styles.bodyBackgroundColor?.let { bgColor ->
            binding.value.tvBody.background = bgColor
        }

        // Ad view border color
        styles.strokeColor?.let { colorString ->
            val background = binding.value.nativeAdView.background as GradientDrawable
            // Adds the border to the same GradientDrawable that adViewBackgroundColor fills. The
            // width comes from the stroke_width dimension, converted to pixels.
            background.setStroke(
                resources.getDimensionPixelSize(R.dimen.stroke_width),
                Color.parseColor(colorString)
            )
        }

        // Apply changes
        invalidate()
        // invalidate redraws with the new colors, and requestLayout re-measures for changed
        // typefaces and text sizes.
        requestLayout()
    }

    override fun destroy() {
        binding.value.nativeAdView.destroy()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // The asset views are registered on the NativeAdView before the final setNativeAd call, so
        // the ad is bound to these views.
        binding.value.nativeAdView.callToActionView = binding.value.btnCallToAction
        binding.value.nativeAdView.headlineView = binding.value.tvHeadline
        binding.value.nativeAdView.mediaView = binding.value.mediaView

        binding.value.tvHeadline.text = nativeAd.headline

        binding.value.btnCallToAction.text = nativeAd.callToAction
        // The icon is hidden first so a reused view does not keep an earlier ad's icon. It is
        // shown again whenever this ad has an icon, even when the activity check below skips the
        // load.
        binding.value.imgIcon.visibility = View.GONE

        val icon = nativeAd.icon

        if (icon != null) {
            binding.value.imgIcon.visibility = View.VISIBLE
            if (context.isActivityAlive)
                // Loads the icon resized to a square of the radius_16 dimension in pixels, with
                // corners rounded by corner_radius_4. The image skips the memory cache and is
                // stored on disk in both its source and transformed forms.
                Glide.with(this)
                    .load(icon.uri)
                    .override(resources.getDimensionPixelSize(R.dimen.radius_16))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                context.resources.getDimensionPixelSize(R.dimen.corner_radius_4),
                                0, RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    ).into(binding.value.imgIcon)
        }

        // When body is null, tvBody is cleared and not registered as the body view.
        binding.value.tvBody.text = ""
        binding.value.nativeAdView.bodyView = null
        if (nativeAd.body != null) {
            binding.value.tvBody.text = nativeAd.body
            binding.value.nativeAdView.bodyView = binding.value.tvBody
        }

        val extras = nativeAd.extras
        // Fall back to the social context where the headline or body text is blank
        if (extras.containsKey("social_context")) {
            val socialContext: String? = extras.getString("social_context")
            // Only one field takes the fallback, and the headline comes first. If the headline and
            // body are both empty, the headline shows the social context and the body stays empty.
            // A null headline counts as blank. If the key holds a non-string value, getString
            // returns null and the field stays empty.
            if (binding.value.tvHeadline.text.isBlank()) {
                binding.value.tvHeadline.text = socialContext
            } else if (binding.value.tvBody.text.isBlank()) {
                // If the ad had no body, text placed here from social context still leaves
                // bodyView null, so tvBody is not registered.
                binding.value.tvBody.text = socialContext
            }
        }
        // Binding happens last, after every asset view is registered and every text is set.
        binding.value.nativeAdView.setNativeAd(nativeAd)
    }
}
