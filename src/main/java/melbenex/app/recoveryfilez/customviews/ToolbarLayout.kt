package melbenex.app.recoveryfilez.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * The screens' top bar: a back icon on the left, the title, then a text action and an icon action
 * on the right. The two right-hand actions start hidden; screens show the one they use, or a layout
 * shows the icon with `app:showMoreIcon` (and gives a fixed title with `app:toolbarTitle`).
 */
class ToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val ivLeft: AppCompatImageView
    val tvTitle: AppCompatTextView
    val tvRight: AppCompatTextView
    val ivRight: AppCompatImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val iconSize = resources.getDimensionPixelSize(R.dimen.views_toolbar_icon)
        val padding = resources.getDimensionPixelSize(R.dimen.views_space_small)
        setPadding(padding, padding, padding, padding)

        ivLeft = LabeledImageView(context).apply {
            setImageResource(R.drawable.ph_views_back)
            contentDescription = context.getString(R.string.all_back)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, iconSize)
        }
        tvTitle = AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(context.getColor(R.color.views_text_primary))
            maxLines = 1
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding }
        }
        tvRight = AppCompatTextView(context).apply {
            setText(R.string.views_restore)
            setTextColor(context.getColor(R.color.colorPrimary))
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding / 2
            visibility = View.GONE
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        ivRight = LabeledImageView(context).apply {
            setImageResource(R.drawable.ph_views_more)
            contentDescription = context.getString(R.string.views_more)
            visibility = View.GONE
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, iconSize).apply { marginStart = padding }
        }
        addView(ivLeft)
        addView(tvTitle)
        addView(tvRight)
        addView(ivRight)
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarLayout).apply {
            tvTitle.text = getString(R.styleable.ToolbarLayout_toolbarTitle)
            if (getBoolean(R.styleable.ToolbarLayout_showMoreIcon, false)) ivRight.visibility = View.VISIBLE
            recycle()
        }
    }

    /** Puts [icon] before the right-hand text when [show] is true (an ad will play first), otherwise removes it. */
    fun showAdIcon(show: Boolean, @DrawableRes icon: Int) {
        tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(if (show) icon else 0, 0, 0, 0)
    }
}
