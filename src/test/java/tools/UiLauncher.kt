package tools

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way a launcher does (the manifest's MAIN/LAUNCHER activity) under Robolectric,
 * runs the given steps and, after each, prints the resumed activity and the visible fragments and
 * writes a screenshot to target/screenshots. Not a test: run it by name, e.g.
 * `mvn -B test -Dtest=UiLauncher -Dsteps=tap:tv_next,back,restart`. Options (system properties):
 * - steps: comma-separated `tap:<view id name>`, `type:<view id name>=<text>`, `back`, `wait:<seconds>`,
 *   `restart` (start the app again from the launcher, its data kept), `background` (the current activity paused and
 *   stopped, 1 s passes, then started and resumed: the app sent to the background and back);
 * - extras: `KEY=VALUE;KEY=VALUE` string extras on the launch intent (e.g. KEY_SHORTCUT_TARGET_SCREEN=...);
 * - files: a folder whose tree is copied into external storage first, modification times kept;
 * - grant: `true` grants storage permission (and all-files access) as the system dialog would;
 * - remoteconfig: a JSON values file that the Remote Config stand-in activates on fetch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class UiLauncher {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val screenshots = File("target/screenshots").apply { mkdirs() }
    private var step = 0

    @Test
    fun launch() {
        System.getProperty("remoteconfig")?.let { System.setProperty("remoteconfig.values", File(it).absolutePath) }
        // Robolectric's own folder is named external-cache, and the scan skips cache folders.
        val storage = File("target/external-storage").absoluteFile.apply { deleteRecursively(); mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        System.getProperty("files")?.let { copyTree(File(it), storage) }
        val grant = System.getProperty("grant") == "true"
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val op = AppOpsManager.permissionToOpCode(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(op, Process.myUid(), app.packageName, if (grant) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_DEFAULT)
        // The device is online, as the ad engine checks before each load.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        start()
        report("start")
        for (action in System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val activity = current() ?: error("no activity is resumed")
            when {
                action == "back" -> activity.onBackPressed()
                action == "background" -> controllers.last { it.get() === activity }.pause().stop().also { idle(1) }.restart().resume()
                action == "restart" -> {
                    controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
                    controllers.clear()
                    start()
                }
                action.startsWith("wait:") -> idle(action.removePrefix("wait:").toLong())
                action.startsWith("tap:") -> find(activity, action.removePrefix("tap:")).performClick()
                action.startsWith("type:") -> {
                    val (id, text) = action.removePrefix("type:").split('=', limit = 2)
                    (find(activity, id) as EditText).setText(text)
                }
                else -> error("unknown step $action")
            }
            settle()
            report(action)
        }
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

    /** Lets the main looper run (and 2 s of its clock pass), starting each activity the app asks for. */
    private fun settle() {
        repeat(20) {
            idle(0)
            val next = shadowOf(app).nextStartedActivity ?: run { idle(2); shadowOf(app).nextStartedActivity }
            if (next != null) {
                if (next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.get().finish() }
                controllers.filter { !it.get().isFinishing }.forEach { it.pause().stop() }
                launch(next)
            }
            controllers.removeAll { c -> c.get().isFinishing.also { if (it && !c.get().isDestroyed) c.pause().stop().destroy() } }
            if (next == null) return
        }
    }

    private fun idle(seconds: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        if (seconds > 0) looper.idleFor(seconds, TimeUnit.SECONDS) else looper.idle()
    }

    private fun current(): Activity? = controllers.lastOrNull { !it.get().isFinishing }?.get()

    private fun find(activity: Activity, idName: String): View {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        require(id != 0) { "no view id named $idName" }
        return activity.window.decorView.findViewById(id) ?: error("$idName is not on screen")
    }

    private fun report(action: String, activity: Activity? = current()) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.flatMap(::visible).orEmpty()
        println("UiLauncher step $step ($action): ${activity?.javaClass?.name} fragments=${fragments.map { it.javaClass.simpleName }}")
        activity?.window?.decorView?.let { view ->
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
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
