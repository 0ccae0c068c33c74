/*
 * Binds a Google native ad to a compact layout with headline, body, call-to-action and icon, but
 * no media view, and applies optional styling. The binding inflates on first access from
 * applyStyles, setNativeAd or destroy. setNativeAd registers the call-to-action and headline
 * views, sets the texts, loads the icon only while the activity is alive, and binds the ad on the
 * inner NativeAdView last. applyStyles styles the body's text color only; body typeface, size and
 * background are left to the layout.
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
import melbenex.recoveryfilez.customviews.ads.databinding.NativeSmallCtaRightTemplateBinding
import melbenex.recoveryfilez.glidetransformation.RoundedCornersTransformation
import melbenex.recoveryfilez.isActivityAlive
import com.bumptech.glide.request.RequestOptions
import melbenex.recoverdeletedphotosvideo.irecovery.R

class NativeSmallCtaRightTemplateView : BaseNativeTemplateView {

    /**
     * Created on first read and reused afterwards; the inflated views are attached to this view.
     */
    private val binding: Lazy<NativeSmallCtaRightTemplateBinding> = lazy {
        NativeSmallCtaRightTemplateBinding.inflate(LayoutInflater.from(context), this)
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
            // Only the background view and the headline take the main background here. A non-null
            // headlineBackgroundColor, applied later, replaces it on the headline.
            binding.value.viewBackground.background = bgDrawable
            binding.value.tvHeadline.background = bgDrawable
        }

        // Headline text
        styles.headlineTypeface?.let { typeface ->
            binding.value.tvHeadline.typeface = typeface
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
            // The cast throws if the ad view's background is not a GradientDrawable, and
            // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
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

        // Card background color
        styles.cardBackgroundColor?.let { colorString ->
            binding.value.cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(colorString)))
        }

        // Headline text field background color
        styles.headlineBackgroundColor?.let { bgColor ->
            binding.value.tvHeadline.background = bgColor
        }

        // Ad view border color
        styles.strokeColor?.let { colorString ->
            val background = binding.value.nativeAdView.background as GradientDrawable
            // The border goes on the drawable filled above, with a width equal to the stroke_width
            // dimension in pixels.
            background.setStroke(
                resources.getDimensionPixelSize(R.dimen.stroke_width),
                Color.parseColor(colorString)
            )
        }

        // Apply changes
        invalidate()
        // This forces a redraw and a new layout pass so the new styles show.
        requestLayout()
    }

    override fun destroy() {
        binding.value.nativeAdView.destroy()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // No media view is registered in this template; only the call-to-action and headline views
        // are tied to the ad.
        binding.value.nativeAdView.callToActionView = binding.value.btnCallToAction
        binding.value.nativeAdView.headlineView = binding.value.tvHeadline
        binding.value.tvHeadline.text = nativeAd.headline
        binding.value.btnCallToAction.text = nativeAd.callToAction
        // Hidden on every call, so an ad without an icon, or a dead activity, leaves no icon from
        // a previous ad showing.
        binding.value.imgIcon.visibility = View.GONE
        val icon = nativeAd.icon

        // Glide.with throws for a destroyed activity, so the icon stays hidden then.
        if (icon != null && context.isActivityAlive) {
            binding.value.imgIcon.visibility = View.VISIBLE
            // No size override is applied here, unlike the medium templates. The icon skips the
            // memory cache, is cached on disk raw and transformed, and gets corners rounded by
            // corner_radius_4.
            Glide.with(this)
                .load(icon.uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            context.resources.getDimensionPixelSize(R.dimen.corner_radius_4), 0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                )
                .into(binding.value.imgIcon)
        }

        // With a null body, tvBody is cleared and not registered as the body view.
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
            // The headline wins if both fields are blank. A null headline counts as blank. A
            // non-string value under the key gives null from getString and leaves the chosen field
            // empty.
            if (binding.value.tvHeadline.text.isBlank()) {
                binding.value.tvHeadline.text = socialContext
            } else if (binding.value.tvBody.text.isBlank()) {
                // When the ad had no body, tvBody may show this text while bodyView stays null.
                binding.value.tvBody.text = socialContext
            }
        }
        // Called after every asset view is registered and filled.
        binding.value.nativeAdView.setNativeAd(nativeAd)
    }
}
