package com.ixvovex.aichitutu.util

import java.net.URL
import java.nio.charset.Charset

object HttpUtil {

    // Any failure gives an empty body.
    fun sendGet(url: String, charset: String) = try {
        String(URL(url).readBytes(), Charset.forName(charset))
    } catch (e: Exception) {
        ""
    }
}
