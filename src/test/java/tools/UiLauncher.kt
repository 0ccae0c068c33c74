package tools

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.StorageStatsManager
import android.content.ContentProvider
import android.content.ComponentName
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import melbenex.app.recoveryfilez.customviews.LabeledImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way a launcher does (the manifest's MAIN/LAUNCHER activity) under Robolectric,
 * runs the given steps and, after each, prints the resumed activity, the visible fragments and the
 * visible texts of the window on top (a dialog, sheet or popup over the activity first), and
 * writes a screenshot of what is on top to target/screenshots. Intents for other apps are printed,
 * not started. Not a test: run it by name, e.g.
 * `mvn -B test -Dtest=UiLauncher -Dsteps=tap:tv_next,back,restart`. Options (system properties):
 * - steps: comma-separated `tap:<view id name>` (a touch at its centre; `tap:<id>#<n>` the n-th
 *   visible view with that id, `tap:@<text>` the visible text), `type:<view id name>=<text>`,
 *   `back`, `wait:<seconds>` (real time too), `net:off`, `net:on`, `restart` (start the app again
 *   from the launcher, its data kept), `background` (the current activity paused and
 *   stopped, 1 s passes, then started and resumed: the app sent to the background and back),
 *   `grant` (storage and all-files access granted as in the system's settings screen, then the
 *   other app's screen last started for a result returns RESULT_OK to the activity that started it);
 * - extras: `KEY=VALUE;KEY=VALUE` string extras on the launch intent (e.g. KEY_SHORTCUT_TARGET_SCREEN=...);
 * - files: a folder whose tree is copied into external storage first, modification times kept;
 * - grant: `true` grants storage permission (and all-files access) as the system dialog would, else all-files access is refused;
 * - remoteconfig: a JSON values file that the Remote Config stand-in activates on fetch;
 * - videometa: `<ms>,<width>,<height>`, what the media retriever answers for files with a video type.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class UiLauncher {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val screenshots = File("target/screenshots").apply { deleteRecursively(); mkdirs() }
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    private val network = connectivity.activeNetwork!!
    private val toldCallbacks = mutableSetOf<ConnectivityManager.NetworkCallback>()
    private val otherApps = mutableListOf<String>()
    private val requests = mutableListOf<ShadowActivity.IntentForResult>()
    private var awaitingResult: Pair<Activity, Intent>? = null
    private var step = 0

    @Test
    fun launch() {
        System.getProperty("remoteconfig")?.let { System.setProperty("remoteconfig.values", File(it).absolutePath) }
        // Robolectric's own folder is named external-cache, and the scan skips cache folders.
        val storage = File("target/external-storage").absoluteFile.apply { deleteRecursively(); mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        System.getProperty("files")?.let { copyTree(File(it), storage) }
        grantStorage(System.getProperty("grant") == "true")
        // The storage services answer for that folder as a device's do for its shared storage.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("primary", storage, "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build()
        )
        shadowOf(app.getSystemService(StorageStatsManager::class.java))
            .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, storage.freeSpace, storage.totalSpace)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        ShadowVideoRetriever.videoMeta = System.getProperty("videometa")?.split(',')?.toTypedArray()
        setNetwork(true)
        start()
        report("start")
        for (action in System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val activity = current() ?: error("no activity is resumed")
            val window = topWindow(activity)
            when {
                action == "back" -> if (window === activity.window.decorView) activity.onBackPressed() else {
                    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                }
                action == "background" -> controllers.last { it.get() === activity }.pause().stop().also { idle(1) }.restart().resume()
                action == "restart" -> {
                    controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
                    controllers.clear()
                    start()
                }
                action == "net:off" || action == "net:on" -> setNetwork(action == "net:on")
                action == "grant" -> {
                    grantStorage(true)
                    awaitingResult?.let { (starter, intent) -> if (!starter.isDestroyed) shadowOf(starter).receiveResult(intent, Activity.RESULT_OK, null) }
                    awaitingResult = null
                }
                action.startsWith("wait:") -> pass(action.removePrefix("wait:").toDouble())
                action.startsWith("tap:") -> touch(window, find(window, action.removePrefix("tap:")))
                action.startsWith("type:") -> {
                    val (id, text) = action.removePrefix("type:").split('=', limit = 2)
                    val field = find(window, id) as EditText
                    field.setText(text)
                    // Then the keyboard's action key where the field names one (a number picker's Done commits its value).
                    (field.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it > EditorInfo.IME_ACTION_NONE }?.let(field::onEditorAction)
                }
                else -> error("unknown step $action")
            }
            settle()
            report(action)
        }
    }

    /** Storage access granted as the system's dialog and settings screen grant it, else all-files access refused. */
    private fun grantStorage(granted: Boolean) {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val op = AppOpsManager.permissionToOpCode(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(op, Process.myUid(), app.packageName, if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    private fun start() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity")
        System.getProperty("extras")?.split(';')?.filter { it.contains('=') }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            intent.putExtra(key, value)
        }
        launch(intent)
        report("launch", controllers.last().get())
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controllers += Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Lets the main looper run (and 2 s of its clock pass), starting each activity of the app that
     * it asks for and noting the intents for other apps; the activity below one that finishes resumes.
     */
    private fun settle() {
        repeat(20) {
            idle(0)
            val next = shadowOf(app).nextStartedActivity ?: run { idle(2); shadowOf(app).nextStartedActivity }
            if (next != null && ownActivity(next) == null) {
                otherApps += describe(next)
                // One started for a result (a request code) waits, with the activity on top, for a `grant` step.
                current()?.let { starter ->
                    requests += generateSequence { shadowOf(starter).nextStartedActivityForResult }
                    if (requests.any { it.intent === next && it.requestCode >= 0 }) awaitingResult = starter to next
                }
                return@repeat
            }
            if (next != null) {
                next.component = ownActivity(next)
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.get().finish() }
                controllers.filter { !it.get().isFinishing }.forEach { it.pause().stop() }
                launch(next)
            }
            controllers.removeAll { c -> c.get().isFinishing.also { if (it && !c.get().isDestroyed) c.pause().stop().destroy() } }
            if (next == null) {
                controllers.lastOrNull()?.takeIf { !it.get().isResumed }?.restart()?.resume() ?: return
            }
        }
    }

    private fun ownActivity(intent: Intent) = (intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
        ?.let { ComponentName(it.packageName, it.name) })?.takeIf { it.packageName == app.packageName }

    private fun describe(intent: Intent): String {
        val extras = intent.extras?.let { b -> b.keySet().associateWith { @Suppress("DEPRECATION") b.get(it).let { v -> if (v is Intent) "[${describe(v)}]" else v } } }
        return "action=${intent.action} data=${intent.dataString} type=${intent.type} extras=$extras"
    }

    private fun idle(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        if (seconds > 0) looper.idleFor(seconds, TimeUnit.SECONDS) else looper.idle()
        tellNewNetworkCallbacks()
    }

    /** Lets the seconds pass in real time, the main looper's clock keeping pace, so background delays end too. */
    private fun pass(seconds: Double) {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            tellNewNetworkCallbacks()
        }
    }

    /**
     * The default network, connected with internet (a validated cellular link) or none; Robolectric
     * tells the registered callbacks of the change.
     */
    private fun setNetwork(on: Boolean) {
        shadowOf(connectivity).setDefaultNetworkActive(on)
        if (on) shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also { caps ->
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        })
    }

    /** As the system does on registering a network callback, tells it of the default network. */
    private fun tellNewNetworkCallbacks() {
        val registered = shadowOf(connectivity).networkCallbacks
        if (registered.count { toldCallbacks.add(it) } > 0 && connectivity.activeNetwork != null) {
            shadowOf(connectivity).setNetworkCapabilities(network, connectivity.getNetworkCapabilities(network))
        }
    }

    private fun current(): Activity? = controllers.lastOrNull { !it.get().isFinishing }?.get()

    /**
     * The activity's window and the windows opened over it (dialogs, sheets, popups), bottom first:
     * those added after it and those of its own, even one added while it started, before its window.
     */
    private fun windows(activity: Activity): List<View> {
        val decor = activity.window.decorView
        val all = WindowManagerGlobal.getInstance().windowViews
        val index = all.indexOf(decor)
        fun owner(view: View): Activity? = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as Activity?
        return listOf(decor) + all.filterIndexed { i, view ->
            view !== decor && ((index >= 0 && i > index) || owner(view) === activity) && view.isAttachedToWindow && view.visibility == View.VISIBLE
        }
    }

    private fun topWindow(activity: Activity) = windows(activity).last()

    /** The views that show in the window: shown, on screen and not under an opaque view drawn later. */
    private fun visibleViews(root: View): List<View> {
        val views = mutableListOf<View>()
        fun rect(view: View) = Rect().takeIf { view.visibility == View.VISIBLE && view.getGlobalVisibleRect(it) }
        fun children(view: View) = if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) } else emptyList()
        fun opaque(view: View): List<Rect> = if (rect(view) == null) emptyList() else
            listOfNotNull(rect(view)?.takeIf { view.background?.opacity == PixelFormat.OPAQUE }) + children(view).flatMap(::opaque)
        fun walk(view: View, covers: List<Rect>) {
            val at = rect(view) ?: return
            if (covers.any { it.contains(at) }) return
            views += view
            val children = children(view)
            children.forEachIndexed { i, child -> walk(child, covers + children.drop(i + 1).flatMap(::opaque)) }
        }
        walk(root, emptyList())
        return views
    }

    /** `<id name>`, `<id name>#<n>` (the n-th visible one, from 1) or `@<text>` (a visible text), in the given window. */
    private fun find(root: View, spec: String): View {
        val views = visibleViews(root)
        if (spec.startsWith("@")) {
            return views.firstOrNull { word(it) == spec.substring(1) } ?: error("no visible text ${spec.substring(1)}")
        }
        val idName = spec.substringBefore('#')
        // The app's id, else the framework's (a number picker's `numberpicker_input`).
        val id = listOf(app.packageName, "android").map { app.resources.getIdentifier(idName, "id", it) }.firstOrNull { it != 0 } ?: 0
        require(id != 0) { "no view id named $idName" }
        val n = spec.substringAfter('#', "0").toInt()
        val found = views.filter { it.id == id }
        // Where one view has the id, #n is its n-th visible child: a list's item, a rating bar's star.
        val single = found.singleOrNull()
        if (single is ViewGroup && n > 0) return views.filter { it.parent === single }.getOrNull(n - 1) ?: error("$spec is not on screen")
        return found.getOrNull((n - 1).coerceAtLeast(0)) ?: error("$spec is not on screen")
    }

    /** The text that the view shows: a text view's, or the word that a placeholder button writes on its shape. */
    private fun word(view: View) = when (view) {
        is TextView -> view.text.toString().trim()
        is LabeledImageView -> view.contentDescription?.toString()
        else -> null
    }

    /** A finger's tap: down and up at the centre of the view's visible part, through its window. */
    private fun touch(root: View, view: View) {
        val rect = Rect().also { view.getGlobalVisibleRect(it) }
        val downTime = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, rect.exactCenterX(), rect.exactCenterY(), 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun report(action: String, activity: Activity? = current()) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.flatMap(::visible).orEmpty()
        println("UiLauncher step $step ($action): ${activity?.javaClass?.name} fragments=${fragments.map { it.javaClass.simpleName }}")
        otherApps.forEach { println("  intent for another app: $it") }
        otherApps.clear()
        activity?.window?.decorView?.let { decor ->
            val windows = windows(activity)
            val texts = visibleViews(windows.last()).mapNotNull(::word).map { it.replace(Regex("\\s+"), " ") }.filter { it.isNotEmpty() }
            println("  texts${if (windows.size > 1) " (window on top)" else ""}: ${texts.joinToString(" | ")}")
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            decor.draw(canvas)
            for (window in windows.drop(1)) {
                // Placed as the window manager places it: by its gravity and offset on the screen.
                val params = window.layoutParams as WindowManager.LayoutParams
                if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                val at = Rect()
                Gravity.apply(if (params.gravity == 0) Gravity.CENTER else params.gravity, window.width, window.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                window.draw(canvas)
                canvas.restore()
            }
            val name = "$step-${action.replace(Regex("[^A-Za-z0-9_]"), "_")}.png"
            File(screenshots, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        step++
    }

    private fun visible(fragment: Fragment): List<Fragment> =
        if (!fragment.isVisible) emptyList() else listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::visible)

    private fun copyTree(from: File, to: File) {
        from.walkTopDown().filter { it.isFile }.forEach { it.copyTo(File(to, it.relativeTo(from).path), overwrite = true) }
        from.walkBottomUp().forEach { File(to, it.relativeTo(from).path).setLastModified(it.lastModified()) }
    }
}

/**
 * The media store's `external` files table as a device's media scanner fills it: every file of
 * shared storage outside hidden folders, app-private folders and folders holding a .nomedia file.
 */
class MediaStoreProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        if (uri != MediaStore.Files.getContentUri("external")) return null
        val root = Environment.getExternalStorageDirectory()
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE)
        val cursor = MatrixCursor(columns)
        root.walkTopDown()
            .onEnter { it == root || !(it.name.startsWith(".") || File(it, ".nomedia").exists() || it.path in listOf("$root/Android/data", "$root/Android/obb")) }
            .filter { it.isFile && !it.name.startsWith(".") }
            .forEachIndexed { index, file ->
                cursor.addRow(columns.map {
                    when (it) {
                        MediaStore.MediaColumns._ID -> index + 1L
                        MediaStore.MediaColumns.DATA -> file.path
                        MediaStore.MediaColumns.SIZE -> file.length()
                        MediaStore.MediaColumns.MIME_TYPE -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                        MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                        else -> null
                    }
                })
            }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
