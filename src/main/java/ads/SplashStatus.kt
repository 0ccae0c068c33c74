package ads

/** The splash's start work (remote config fetch): Completed once it is done. */
enum class SplashStatus { Pending, InProgress, Completed }
