/*
 * Base for native-ad template views: subclasses bind a NativeAd, apply NativeAdStyles and release
 * their ad view, while this class clears the children and calls destroy when the view is detached.
 */
package melbenex.recoveryfilez.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

import com.google.android.gms.ads.nativead.NativeAd

abstract class BaseNativeTemplateView : FrameLayout {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any exception from clearing or destroying is only logged, so teardown never crashes the
        // detach.
        try {
            removeAllViews()
            destroy()
        } catch (e: Exception) {
            Log.e(
                BaseNativeTemplateView::class.java.simpleName,
                "onDetachedFromWindow : $e"
            )
        }
    }

    abstract fun setNativeAd(nativeAd: NativeAd)

    abstract fun destroy()

    abstract fun applyStyles(styles: NativeAdStyles)
}
