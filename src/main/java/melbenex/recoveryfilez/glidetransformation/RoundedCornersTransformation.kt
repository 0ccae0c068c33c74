/*
 * Rounds an image's corners for Glide. transform draws the source through a clamped bitmap shader
 * into a transparent bitmap of the same size, filling a rounded rectangle inset by the margin on
 * every side. equals, hashCode and updateDiskCacheKey all depend on radius, margin and corner
 * type, so Glide treats two instances as the same only when all three match.
 */
package melbenex.recoveryfilez.glidetransformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds the [cornerType] corners of an image with [radius] pixels, drawn [margin]
 * pixels inside its edges (the native ad templates round their icons with it).
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL
) : BitmapTransformation() {

    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        // A pooled bitmap can still hold an earlier image's pixels; clearing it to transparent
        // keeps everything outside the rounded rectangle empty.
        result.eraseColor(0)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // For a 100×100 source with margin 4, the rectangle spans 4 to 96 on both axes.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius/$margin/$cornerType".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin &&
            other.cornerType == cornerType

    /**
     * For radius 8, margin 2 and ALL (ordinal 0), the hash is ID.hashCode() + 80000 + 200 + 0.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal

    override fun toString(): String = "RoundedCornersTransformation(radius=$radius, margin=$margin, cornerType=$cornerType)"

    private companion object {
        const val ID = "melbenex.recoveryfilez.glidetransformation.RoundedCornersTransformation."
    }
}
