package melbenex.app.recoveryfilez

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import melbenex.app.recoveryfilez.features.main.recovery.detai.RecoveryDetailViewModel
import melbenex.app.recoveryfilez.features.main.recovery.list.RecoveryListViewModel
import melbenex.app.recoveryfilez.features.main.restored.detail.RestoredDetailViewModel
import melbenex.app.recoveryfilez.features.main.restored.list.RestoredPagerViewModel
import melbenex.app.recoveryfilez.features.splash.SplashViewModel2
import melbenex.recoveryfilez.data.RemoteConfigRepositoryImpl
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's App starts with its fields filled by the hand-written graph (no application override here). */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun appFieldsAreTheGraphSingletons() {
        assertTrue(app.remoteConfigRepository is RemoteConfigRepositoryImpl)
        val component = app.generatedComponent()
        assertSame(component, app.generatedComponent())

        // A second injection from the same graph hands out the very same objects.
        val other = App()
        (component as AppEntryPoint).injectApp(other)
        assertSame(app.appPreferences, other.appPreferences)
        assertSame(app.remoteConfigRepository, other.remoteConfigRepository)
        assertSame(app.appOpenAdManager, other.appOpenAdManager)
    }

    @Test
    fun viewModelsInTheBuildComeFromTheGraph() {
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        val provider = ViewModelProvider(
            activity, DefaultViewModelFactories.getActivityFactory(activity, activity.defaultViewModelProviderFactory)
        )
        listOf(
            RecoveryDetailViewModel::class.java, RecoveryListViewModel::class.java,
            RestoredDetailViewModel::class.java, RestoredPagerViewModel::class.java,
            SplashViewModel2::class.java
        ).forEach { assertTrue(it.name, it.isInstance(provider[it])) }
        // SplashViewModel2 has no no-argument constructor: only the graph can build it.
        assertSame(provider[SplashViewModel2::class.java], provider[SplashViewModel2::class.java])
    }

    /** A plain activity whose component comes from the app's graph, as a Hilt activity's does. */
    class GraphActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        private val components by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = components.generatedComponent()
    }
}
