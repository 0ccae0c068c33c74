// Stand-in for Firebase Crashlytics' Kotlin entry point Firebase.crashlytics (firebase-crashlytics-ktx is not
// served here), on the com.google.firebase.ktx.Firebase object the app imports.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics
    get() = instance
