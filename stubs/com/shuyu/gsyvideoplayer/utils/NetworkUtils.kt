// Stand-in for GSYVideoPlayer's NetworkUtils (not served).
package com.shuyu.gsyvideoplayer.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    fun isAvailable(context: Context) =
        context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true
}
