/*
 * A blocking HTTP GET that returns the body decoded in the given charset, or an empty string on
 * any failure, and a one-call Gson parse helper.
 */
package com.ixvovex.aichitutu.util

import com.google.gson.Gson
import java.net.URL
import java.nio.charset.Charset

object HttpUtil {

    fun sendGet(url: String, charset: String) =
        runCatching { String(URL(url).readBytes(), Charset.forName(charset)) }.getOrDefault("")
}

object GsonUtil {

    fun <T> GsonToBean(json: String, cls: Class<T>): T? = Gson().fromJson(json, cls)
}
