package melbenex.recoveryfilez.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.AdState
import app.ads.config.AdType
import app.ads.config.BannerAdSize
import app.ads.config.NativeAdPlace
import app.ads.config.NativeTemplateSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import melbenex.recoverdeletedphotosvideo.irecovery.R
import melbenex.recoveryfilez.domain.data.AdPlaceName

/**
 * The banner/native slot of an anchored ad place. It holds either the place's banner [AdView] or a native
 * template view picked by the place's [NativeTemplateSize]; it stays hidden until an ad arrives and hides again
 * when the ad engine reports none for the place (skipped or failed to load).
 */
class BannerNativeContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The place whose states [render] acts on; null takes every place's states. */
    var placeName: AdPlaceName? = null

    private var nativeSize: NativeTemplateSize = NativeTemplateSize.DEFAULT
    private var template: BaseNativeTemplateView? = null
    private var templateSize: NativeTemplateSize? = null

    init {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /** Applies one state of [ads.AdsManager.bannerNativeFlow]; states of other places are ignored. */
    fun render(state: AdState) {
        if (placeName != null && state.placeName != placeName) return
        when (state) {
            is AdState.AdUiResourceSized -> {
                setAdSize(state.adType, state.nativeSize, state.width, state.height, state.density)
                show()
            }
            is AdState.AdUiResourceBanner -> {
                setBanner(state.adView, state.adSize)
                show()
            }
            is AdState.AdUiResourceNative -> {
                setNativeAd(state.nativeAd, state.adPlace)
                show()
            }
            is AdState.AdUiResourceError -> hide()
        }
    }

    /**
     * Reserves the space of the coming ad: a banner's [width] x [height] dp (times [density] pixels per dp), or
     * for a native, the empty template of [nativeSize], whose layout decides the height.
     */
    fun setAdSize(adType: AdType, nativeSize: NativeTemplateSize, width: Int, height: Int, density: Float) {
        if (adType is AdType.NativeAdType) {
            this.nativeSize = nativeSize
            minimumHeight = 0
            minimumWidth = 0
            val view = templateFor(nativeSize)
            if (view.parent !== this) {
                removeAllViews()
                addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            view.visibility = INVISIBLE
        } else {
            removeAllViews()
            template = null
            minimumHeight = (height * density).toInt()
            minimumWidth = (width * density).toInt()
        }
    }

    /** Shows [adView] (loaded at [adSize]) centred in the slot, moving it out of any layout it was left in. */
    fun setBanner(adView: AdView, adSize: BannerAdSize) {
        template = null
        (adView.parent as? ViewGroup)?.takeIf { it !== this }?.removeView(adView)
        if (adView.parent === this && childCount == 1) return
        removeAllViews()
        addView(adView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows [nativeAd] in the template [adPlace] names, in the place's remote colours. */
    fun setNativeAd(nativeAd: NativeAd, adPlace: NativeAdPlace) {
        setNativeAd(nativeAd, adPlace.nativeTemplateSize, NativeAdStyles.of(adPlace))
    }

    /**
     * Shows [nativeAd] in the template of [nativeSize] (by default the size last given to [setAdSize]), in
     * [styles] if given. A colour the template cannot parse leaves the rest of the layout's look in place.
     */
    @JvmOverloads
    fun setNativeAd(
        nativeAd: NativeAd,
        nativeSize: NativeTemplateSize = this.nativeSize,
        styles: NativeAdStyles? = null
    ) {
        this.nativeSize = nativeSize
        minimumHeight = 0
        minimumWidth = 0
        val view = templateFor(nativeSize)
        if (view.parent !== this) {
            removeAllViews()
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        view.setNativeAd(nativeAd)
        if (styles != null) {
            // The templates recolour their ad view's background drawable; mutate() keeps that to this view.
            view.findViewById<View>(R.id.native_ad_view)?.background?.mutate()
            try {
                view.applyStyles(styles)
            } catch (e: IllegalArgumentException) {
                Log.w("BannerNativeContainer", "native ad colours not applied: ${e.message}")
            }
        }
        view.visibility = VISIBLE
    }

    /** Reuses the current template when the size is the same, else makes the one the size names. */
    private fun templateFor(size: NativeTemplateSize): BaseNativeTemplateView {
        template?.let { if (templateSize == size) return it }
        val view = createTemplate(context, size)
        template = view
        templateSize = size
        return view
    }

    companion object {
        /** The template view of each size; DEFAULT is the small template. */
        fun createTemplate(context: Context, size: NativeTemplateSize): BaseNativeTemplateView = when (size) {
            NativeTemplateSize.DEFAULT, NativeTemplateSize.SMALL -> NativeSmallTemplateView(context)
            NativeTemplateSize.SMALL_CTA_TOP -> NativeSmallCtaTopTemplateView(context)
            NativeTemplateSize.SMALL_CTA_RIGHT -> NativeSmallCtaRightTemplateView(context)
            NativeTemplateSize.SMALL_LONG -> NativeSmallLongTemplateView(context)
            NativeTemplateSize.SMALL_FOR_POPUP -> NativeSmallForPopupTemplateView(context)
            NativeTemplateSize.MEDIUM -> NativeMediumTemplateView(context)
            NativeTemplateSize.MEDIUM_CTA_TOP -> NativeMediumCtaTopTemplateView(context)
            NativeTemplateSize.MEDIUM_CTA_RIGHT -> NativeMediumCtaRightTemplateView(context)
            NativeTemplateSize.MEDIUM_CTA_RIGHT_TOP -> NativeMediumCtaRightTopTemplateView(context)
        }
    }
}
