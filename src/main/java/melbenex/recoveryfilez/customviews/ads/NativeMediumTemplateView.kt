/*
 * Binds a Google native ad to a medium template layout, with headline, body, call-to-action, icon
 * and media view, and applies optional styling to it. The binding is created the first time
 * binding.value is read, so the first call to applyStyles, setNativeAd or destroy inflates the
 * layout. setNativeAd registers the asset views, fills their text, loads the icon and finally
 * hands the ad to the inner NativeAdView. applyStyles skips null colors, typefaces and drawables
 * and any text size of zero or below, so the layout's own values stay in place for those.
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
import melbenex.recoveryfilez.customviews.ads.databinding.NativeMediumTemplateBinding
import melbenex.recoveryfilez.glidetransformation.RoundedCornersTransformation
import melbenex.recoveryfilez.isActivityAlive
import com.bumptech.glide.request.RequestOptions
import melbenex.recoverdeletedphotosvideo.irecovery.R

class NativeMediumTemplateView : BaseNativeTemplateView {

    /**
     * The layout is inflated once, attached to this view as parent, and the same binding is
     * returned on each later access.
     */
    private val binding: Lazy<NativeMediumTemplateBinding> = lazy {
        NativeMediumTemplateBinding.inflate(LayoutInflater.from(context), this)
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
            // Setting the shared background on tvHeadline and tvBody is overridden later in this
            // method by headlineBackgroundColor or bodyBackgroundColor when those are non-null.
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
            // Casting to GradientDrawable throws unless the ad view's background is one. An
            // unparseable color string makes Color.parseColor throw IllegalArgumentException.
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
            // Uses the same GradientDrawable as the background color above, so both fill and
            // border change on one drawable. The stroke width is the stroke_width dimension in
            // pixels.
            background.setStroke(
                resources.getDimensionPixelSize(R.dimen.stroke_width),
                Color.parseColor(colorString)
            )
        }

        // Apply changes
        invalidate()
        // These calls make the view redraw and re-measure after the style changes above.
        requestLayout()
    }

    override fun destroy() {
        binding.value.nativeAdView.destroy()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // All three views are registered before the final setNativeAd call, so the bound ad uses
        // them for its call-to-action, headline and media.
        binding.value.nativeAdView.callToActionView = binding.value.btnCallToAction
        binding.value.nativeAdView.headlineView = binding.value.tvHeadline
        binding.value.nativeAdView.mediaView = binding.value.mediaView

        binding.value.tvHeadline.text = nativeAd.headline
        binding.value.btnCallToAction.text = nativeAd.callToAction
        // The icon is reset to GONE on every call. It becomes visible only when the ad carries an
        // icon, and that happens whether or not the activity is alive for the load.
        binding.value.imgIcon.visibility = View.GONE

        val icon = nativeAd.icon

        if (icon != null) {
            binding.value.imgIcon.visibility = View.VISIBLE
            if (context.isActivityAlive)
                // The icon is sized to a square of the radius_16 dimension in pixels and rounded
                // with corner_radius_4. It is left out of the memory cache but written to disk,
                // both raw and transformed.
                Glide.with(this)
                    .load(icon.uri)
                    .override(resources.getDimensionPixelSize(R.dimen.radius_16))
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

        // A null body leaves tvBody empty and unregistered as the body view.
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
            // The headline takes precedence. For example, with an empty headline and an empty
            // body, only the headline gets the social context. A non-string value under the key
            // makes getString return null, and the field then shows nothing.
            if (binding.value.tvHeadline.text.isBlank()) {
                binding.value.tvHeadline.text = socialContext
            } else if (binding.value.tvBody.text.isBlank()) {
                // Filling tvBody here does not register it as the body view when the ad itself had
                // no body.
                binding.value.tvBody.text = socialContext
            }
        }
        // The ad is handed over last, once registration and text are complete.
        binding.value.nativeAdView.setNativeAd(nativeAd)
    }
}
