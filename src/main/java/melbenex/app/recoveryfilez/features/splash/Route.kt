package melbenex.app.recoveryfilez.features.splash

/** The splash's steps that it can go back to. */
enum class Route { Consent }

/** Takes the splash back to a step, unless it has already gone on to the next screen. */
class SplashRouter(private val activity: SplashActivity) {
    fun safeBackTo(route: Route) {
        if (activity.viewModel.isNavigated) return
        when (route) {
            Route.Consent -> activity.showConsentDialog()
        }
    }
}
