package melbenex.recoveryfilez.customviews.ads

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.ads.config.NativeAdPlace

/**
 * Looks a native template can be given through [BaseNativeTemplateView.applyStyles]; null (or a size of zero)
 * keeps the template layout's own look. Colours are "#RRGGBB" strings, except the call-to-action text colour,
 * which is a colour int.
 */
data class NativeAdStyles(
    val mainBackgroundColor: Drawable? = null,
    val headlineTypeface: Typeface? = null,
    val bodyTypeface: Typeface? = null,
    val callToActionTypeface: Typeface? = null,
    val headlineTextColor: String? = null,
    val bodyTextColor: String? = null,
    val callToActionTextColor: Int? = null,
    val headlineTextSize: Float = 0f,
    val bodyTextSize: Float = 0f,
    val callToActionTextSize: Float = 0f,
    val headlineBackgroundColor: Drawable? = null,
    val bodyBackgroundColor: Drawable? = null,
    val cardBackgroundColor: String? = null,
    val adViewBackgroundColor: String? = null,
    val strokeColor: String? = null
) {
    companion object {
        /**
         * The remote colours of a native place: card background, ad view border, headline and body text, and the
         * "background_cta" colour, which the templates paint on the ad view (as their ctaBackgroundColor did).
         * Blank colours keep the layout's own.
         */
        fun of(adPlace: NativeAdPlace): NativeAdStyles = NativeAdStyles(
            cardBackgroundColor = adPlace.backgroundColor?.takeUnless { it.isBlank() },
            strokeColor = adPlace.borderColor?.takeUnless { it.isBlank() },
            headlineTextColor = adPlace.primaryTextColor?.takeUnless { it.isBlank() },
            bodyTextColor = adPlace.bodyTextColor?.takeUnless { it.isBlank() },
            adViewBackgroundColor = adPlace.backgroundCta?.takeUnless { it.isBlank() }
        )
    }
}
