package melbenex.app.recoveryfilez.features.main

import android.app.AppOpsManager
import android.os.Bundle
import android.os.Process
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import melbenex.recoverdeletedphotosvideo.irecovery.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** A bare activity on the app's injection graph, hosting one screen under test on its own (without the home flow around it). */
class HiltHostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_App)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** External storage in [root], emptied, with all-files access granted as the system settings screen would. */
        fun externalStorage(root: File = File(System.getProperty("java.io.tmpdir"), "irecovery-test-storage")): File {
            root.deleteRecursively()
            ShadowEnvironment.setExternalStorageDirectory(root.toPath())
            ShadowEnvironment.addExternalDir(root.absolutePath)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED
            )
            return root
        }

        fun host(fragment: Fragment): HiltHostActivity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

        /** Runs the main looper and its clock (and lets background work finish) until [value] gives non-null, for up to 10 s of its clock. */
        fun <T : Any> waitFor(value: () -> T?): T {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                value()?.let { return it }
                Thread.sleep(50)
            }
            error("timed out")
        }
    }
}
