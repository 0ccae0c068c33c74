package melbenex.recoveryfilez

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import melbenex.recoverdeletedphotosvideo.irecovery.R

/**
 * Block touch events on the activity window.
 */
fun Activity.keepScreenOn() {
    // Passing the same value as the mask sets only FLAG_NOT_TOUCHABLE and leaves other window
    // flags as they were. Despite the name, this blocks touches.
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

/**
 * Allow touch events on the activity window again.
 */
fun Activity.allowScreenOff() {
    // Both hide functions call this, so hiding either overlay restores touches, even if the other
    // overlay was shown with keepScreenOn.
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Run if the Activity is still active.
 * @param operation The operation to perform when the Activity is still active.
 */
fun Activity.runIfActive(operation: Activity.() -> Unit) {
    // Skips the work once the activity is finishing or destroyed, so window and view calls never
    // reach a torn-down activity.
    if (!isDestroyed && !isFinishing) {
        operation()
    }
}

/**
 * Make the status bar transparent for all api.
 */
fun Activity.makeStatusBarTransparent() {
    with(window) {
        // statusBarColor is only drawn with the translucent flag cleared and the bar-background
        // flag set, so both steps must come before the colour.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lets content draw under the status bar, so layouts must pad for it themselves.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Set status bar color
 * @param color Color resource id.
 */
fun Activity.setStatusBarColor(color: Int) {
    window.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // color must be a colour resource id. A raw ARGB value is resolved as an id and fails.
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, color)

        // Use dark status bar content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = decorView.windowInsetsController

            controller?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )

        } else {
            // This is an assignment, so it replaces every other systemUiVisibility bit, including
            // the layout flags set by makeStatusBarTransparent.
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

/**
 * Show a blank white overlay over the activity content.
 *
 * @param keepScreenOn Whether to block touch events while the overlay is shown.
 */
fun Activity.showBlankOverlay(keepScreenOn: Boolean) {

    // Create the FrameLayout and assign an ID to it
    val parentFrame = FrameLayout(this).apply {
        // hideBlankOverlay finds the overlay by this id, so the two values must match.
        id = 9999
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.white
            )
        )
    }

    val size = parentFrame.resources.getDimensionPixelSize(R.dimen.loading_animation_size)
    val layoutParams = FrameLayout.LayoutParams(size, size).apply {
        gravity = Gravity.CENTER
    }

    val rootView = window.decorView
        .findViewById<View>(android.R.id.content) as FrameLayout
    // Touches are blocked before the overlay is added, so no tap lands while it appears.
    if (keepScreenOn) {
        this.keepScreenOn()
    }
    // Added last, so it draws above the existing content. Each call adds another overlay, and one
    // hide removes only the first match.
    rootView.addView(
        parentFrame,
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    )
}

/**
 * Hide the blank overlay from the current activity.
 *
 */
fun Activity.hideBlankOverlay() {
    val contentView = window.decorView
        .findViewById<ViewGroup>(android.R.id.content)

    // Remove the view added by showBlankOverlay()
    contentView.removeView(contentView.findViewById(9999))
    // Allow touch events again.
    allowScreenOff()
}

/**
 * Show a loading animation over the activity content.
 *
 * @param keepScreenOn Whether to block touch events while the overlay is shown.
 */
fun Activity.showLoadingOverlay(keepScreenOn: Boolean = true) {
    val lottieView = LottieAnimationView(this).apply {
        setAnimation(R.raw.loading_animation)
        setRepeatMode(ValueAnimator.RESTART)
        loop(true)
        playAnimation()
    }

    // Create the FrameLayout and assign an ID to it
    val parentFrame = FrameLayout(this).apply {
        // hideLoadingOverlay and isLoadingOverlayShown look this id up, so keep all three in step.
        id = 12345
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.loading_background
            )
        )
    }

    val size = parentFrame.resources.getDimensionPixelSize(R.dimen.loading_animation_size)

    val layoutParams = FrameLayout.LayoutParams(size, size).apply {
        gravity = Gravity.CENTER
    }
    parentFrame.addView(lottieView, layoutParams)

    val rootView = window.decorView
        .findViewById<View>(android.R.id.content) as FrameLayout
    if (keepScreenOn) {
        this.keepScreenOn()
    }
    rootView.addView(
        parentFrame,
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    )
}

/**
 * Hide the loading overlay from the current activity.
 *
 */
fun Activity.hideLoadingOverlay() {
    val contentView = window.decorView
        .findViewById<ViewGroup>(android.R.id.content)

    // Remove the view added by showLoadingOverlay()
    contentView.removeView(contentView.findViewById(12345))
    // Allow touch events again.
    allowScreenOff()
}

/**
 * Opens the specified file using an appropriate application.
 * Shows a message if no app is available.
 *
 * @param url The `File` object representing the location of the file to be opened.
 *
 */
fun Activity.openFile(
    url: File,
    noAppCanOpenThisFileMessage: String
) {
    try {
        val fileUri =
            FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                url
            )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Assigning flags replaces any earlier ones, so the assignment must come before
            // addFlags or NEW_TASK would be lost.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // getType can return null for an unknown extension, leaving the intent with no MIME
            // type.
            setDataAndType(fileUri, contentResolver.getType(fileUri))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(this, noAppCanOpenThisFileMessage, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Extension function to return the screen width in pixels (px) of the activity.
 *
 */
fun Activity.getScreenWidthPx(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // API level 30 and above
        val windowMetrics = windowManager.currentWindowMetrics
        // Subtracts side system bars, e.g. 2400 px bounds minus a 126 px right navigation bar
        // gives 2274.
        windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
            WindowInsets.Type.systemBars()
        ).let { insets ->
            windowMetrics.bounds.width() - insets.left - insets.right
        }
    } else {
        DisplayMetrics().let { displayMetrics ->
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            window.decorView.run {
                // rootWindowInsets is null until the view is attached, and then the full display
                // width is returned.
                rootWindowInsets?.let { windowInsets ->
                    WindowInsetsCompat.toWindowInsetsCompat(windowInsets, this).getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    ).let { insets ->
                        displayMetrics.widthPixels - insets.left - insets.right
                    }
                } ?: displayMetrics.widthPixels
            }
        }
    }
}

/**
 * Extension function to return the screen width in density-independent pixels (dp) of the activity.
 *
 */
fun Activity.getScreenWidthDp(): Int {
    val screenWidthPx = getScreenWidthPx().toFloat()
    val densityDpi = resources.displayMetrics.density
    // density is px per dp, and the result truncates. For example, 1080 / 2.625 = 411.4 gives 411.
    return (screenWidthPx / densityDpi).toInt()
}

fun Activity.setLightStatusBars(lightStatusBars: Boolean) {
    window.let { window ->
        window.decorView.let {
            WindowInsetsControllerCompat(window, it).isAppearanceLightStatusBars = lightStatusBars
        }
    }
}

fun Activity.hideSystemBars() {
    WindowInsetsControllerCompat(
        window,
        window.decorView.findViewById(android.R.id.content)
    ).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Checks whether the loading overlay is currently shown.
 *
 * @return `true` if the loading overlay is shown, `false` otherwise.
 */
fun Activity.isLoadingOverlayShown(): Boolean {
    val rootView = window.decorView
        .findViewById<ViewGroup>(android.R.id.content)

    // Checks only the loading overlay's id, so a blank overlay is not reported.
    return rootView.findViewById<View>(12345) != null
}
