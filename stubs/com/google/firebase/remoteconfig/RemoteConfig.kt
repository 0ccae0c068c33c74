// Stand-in for Firebase Remote Config's Kotlin entry points (firebase-config is not served here):
// Firebase.remoteConfig and remoteConfigSettings { }. Java sees them as RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE)
// and RemoteConfigKt.remoteConfigSettings(builder -> ...).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

private var instanceApp: FirebaseApp? = null
private var instance: FirebaseRemoteConfig? = null

/**
 * The Remote Config of the default FirebaseApp, made on first use from its application context. FirebaseApp.getInstance()
 * throws IllegalStateException when FirebaseApp.initializeApp has not run.
 */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() {
        val app = FirebaseApp.getInstance()
        synchronized(Firebase) {
            if (instanceApp !== app) {
                instance = FirebaseRemoteConfig(app.applicationContext)
                instanceApp = app
            }
            return instance!!
        }
    }

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
