/*
 * Wraps one ImageView so that a URL can be loaded into it with Glide, whose request follows the
 * lifecycle of the screen that holds the view.
 */
package com.ixvovex.model.util.image

import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideImageLoader(private val view: ImageView) {

    fun loadImage(url: String) = Glide.with(view).load(url).into(view)

    companion object {
        fun create(view: ImageView) = GlideImageLoader(view)
    }
}
