// Stand-in for the ad SDK, which no registry serves: no ads. An interstitial is ready once prepared
// and gone once shown; showing it is a log line.
package com.adincube.sdk

import android.app.Activity
import android.util.Log

object a_2 {
    fun a(appKey: String) {}

    object b_2 {
        fun a(activity: Activity) {}
    }

    object a_3 {
        private var ready = false

        fun a(activity: Activity) { ready = true }

        fun c(activity: Activity) = ready

        fun b(activity: Activity) {
            ready = false
            Log.i("a_2", "interstitial shown")
        }
    }
}
