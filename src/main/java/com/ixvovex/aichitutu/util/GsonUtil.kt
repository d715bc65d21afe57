package com.ixvovex.aichitutu.util

import com.google.gson.Gson

object GsonUtil {

    fun <T> GsonToBean(json: String, cls: Class<T>): T? = Gson().fromJson(json, cls)
}
