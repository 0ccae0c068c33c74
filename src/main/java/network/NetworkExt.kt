package network

import android.content.Context

/** Whether the device has a network with internet access now. */
fun Context.isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(this)
