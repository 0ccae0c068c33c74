// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (firebase-config is not
// served here). The values are kept with the instance; no fetch goes to a server, so they change nothing.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    internal val fetchTimeoutSeconds = builder.fetchTimeoutSeconds
    internal val minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds

    class Builder {
        internal var fetchTimeoutSeconds = 60L
        internal var minimumFetchIntervalSeconds = 12 * 60 * 60L

        fun setFetchTimeoutInSeconds(seconds: Long): Builder {
            require(seconds >= 0) { "Fetch timeout $seconds is negative" }
            fetchTimeoutSeconds = seconds
            return this
        }

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            require(seconds >= 0) { "Minimum fetch interval $seconds is negative" }
            minimumFetchIntervalSeconds = seconds
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(this)
    }
}
