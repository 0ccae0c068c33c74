package tools

import android.os.Looper
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf
import services.RemoteConfigRepository
import java.io.File

/**
 * Remote-config values for a test: the JSON object that the Remote Config stand-in activates on the next fetch.
 * The stand-in lives as long as the FirebaseApp, which outlives a test, so each test that sets values calls
 * [reset] after it: the next test's app then starts a new FirebaseApp, whose stand-in has no active values.
 */
object RemoteConfigValues {
    private val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }

    fun set(json: String) {
        file.writeText(json)
        System.setProperty("remoteconfig.values", file.path)
    }

    /** Sets [json] and fetches it through [repository] at once. */
    fun activate(repository: RemoteConfigRepository, json: String) {
        set(json)
        repository.fetchRemoteConfig {}
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun reset() {
        System.clearProperty("remoteconfig.values")
        FirebaseApp.clearInstancesForTest()
    }
}
