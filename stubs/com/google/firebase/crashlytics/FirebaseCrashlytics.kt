// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics is not served here): log(String),
// written to the Android log instead of crash reports.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics internal constructor() {
    fun log(message: String) {
        Log.i("FirebaseCrashlytics", message)
    }
}
