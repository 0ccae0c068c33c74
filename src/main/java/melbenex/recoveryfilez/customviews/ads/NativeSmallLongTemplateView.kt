/*
 * Presents a Google Mobile Ads native ad in a small, wide template built from a view-binding
 * layout that inflates lazily into this view. Styling through applyStyles touches only the fields
 * the NativeAdStyles object sets. setNativeAd writes the ad's texts and icon into the views,
 * registers them with the NativeAdView and finishes by giving it the ad. destroy passes cleanup on
 * to the NativeAdView, and all three methods rely on the one shared binding.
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
import melbenex.recoveryfilez.customviews.ads.databinding.NativeSmallLongTemplateBinding
import com.bumptech.glide.request.RequestOptions

class NativeSmallLongTemplateView : BaseNativeTemplateView {

    /**
     * Inflation waits until the first method touches the binding and then attaches the layout to
     * this view. The instance is kept for all later calls.
     */
    private val binding: NativeSmallLongTemplateBinding by lazy { inflateBinding() }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun inflateBinding(): NativeSmallLongTemplateBinding {
        val inflater = LayoutInflater.from(context)
        return NativeSmallLongTemplateBinding.inflate(inflater, this)
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        // No additional initialization needed
    }

    // Apply different styles based on the NativeAdStyles
    override fun applyStyles(styles: NativeAdStyles) {
        // Apply background
        styles.mainBackgroundColor?.let {
            binding.adContainer.background = it
            binding.headline.background = it
        }

        // Apply headline typeface
        styles.headlineTypeface?.let { binding.headline.typeface = it }

        // Apply CTA typeface
        styles.callToActionTypeface?.let { binding.callToAction.typeface = it }

        // Apply headline text color
        styles.headlineTextColor?.let {
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so every
            // string-valued color here must parse.
            binding.headline.setTextColor(Color.parseColor(it))
        }

        // Apply body text color
        styles.bodyTextColor?.let {
            binding.body.setTextColor(Color.parseColor(it))
        }

        // Apply CTA text color
        styles.callToActionTextColor?.let {
            binding.callToAction.setTextColor(it)
        }

        // Apply CTA text size
        styles.callToActionTextSize.takeIf { it > 0 }?.let { binding.callToAction.textSize = it }

        // Apply ad view background color
        styles.adViewBackgroundColor?.let {
            // Casting requires a GradientDrawable background on nativeAdView, otherwise
            // ClassCastException. The fill set here and the stroke set later share that drawable.
            val drawable = binding.nativeAdView.background as GradientDrawable
            drawable.setColor(Color.parseColor(it))
        }

        // Apply headline text size
        styles.headlineTextSize.takeIf { it > 0 }?.let { binding.headline.textSize = it }

        // Apply card background color
        styles.cardBackgroundColor?.let {
            binding.cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(it)))
        }

        // Apply headline background
        styles.headlineBackgroundColor?.let {
            // Running after the main background, this overrides it on the headline when both
            // styles are given.
            binding.headline.background = it
        }

        // Apply ad view stroke color
        styles.strokeColor?.let {
            val drawable = binding.nativeAdView.background as GradientDrawable
            drawable.setStroke(resources.getDimensionPixelSize(R.dimen.stroke_width), Color.parseColor(it))
        }
        // Text size and typeface can change the content's size, so layout is requested along with
        // the redraw.
        invalidate()
        requestLayout()
    }


    override fun destroy() {
        binding.nativeAdView.destroy()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // The SDK ties clicks and impressions to the views registered at the time
        // NativeAdView.setNativeAd runs, so registration comes first.
        binding.nativeAdView.callToActionView = binding.callToAction
        binding.nativeAdView.headlineView = binding.headline
        binding.headline.text = nativeAd.headline
        binding.callToAction.text = nativeAd.callToAction

        // The icon defaults to hidden and is shown only for ads that carry one, even when the view
        // is reused.
        binding.icon.visibility = View.GONE
        nativeAd.icon?.let { icon ->
            binding.icon.visibility = View.VISIBLE
            // Glide rejects loads for a destroyed activity, so the load is skipped and the shown
            // icon stays blank.
            if (context.isActivityAlive) {
                Glide.with(this).load(icon.uri).override(resources.getDimensionPixelSize(R.dimen.native_ad_icon_size))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.resources.getDimensionPixelSize(R.dimen.corner_radius_4), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(binding.icon)
            }
        }

        // Cleared first, so a reused view drops the last ad's body when this one has none.
        binding.body.text = ""
        binding.nativeAdView.bodyView = null
        nativeAd.body?.let { body ->
            binding.body.text = body
            binding.nativeAdView.bodyView = binding.body
        }

        val extras = nativeAd.extras
        // Only the first blank slot receives the social context. For example, headline "Foo" with
        // no body puts it into the body text, while an empty headline takes it whatever the body
        // holds.
        if (extras.containsKey("social_context")) {
            val socialContext = extras.getString("social_context")
            if (binding.headline.text.isBlank()) {
                binding.headline.text = socialContext
            } else if (binding.body.text.isBlank()) {
                binding.body.text = socialContext
            }
        }

        // This runs last, so the ad sees the template's final texts and registered views.
        binding.nativeAdView.setNativeAd(nativeAd)
    }

}
