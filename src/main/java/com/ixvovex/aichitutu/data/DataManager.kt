/*
 * Reads string arrays from resources: the clubs list is fixed, and the video list is chosen by
 * name at runtime.
 */
package com.ixvovex.aichitutu.data

import android.content.Context
import com.ixvovex.aichitutu.R

object DataManager {

    fun getClubList(context: Context) = context.resources.getStringArray(R.array.clubs).toList()

    fun getVideoList(context: Context, type: String) = context.resources.run {
        // An unknown name yields identifier 0, so getStringArray throws
        // Resources.NotFoundException.
        getStringArray(getIdentifier(type, "array", context.packageName)).toList()
    }
}
