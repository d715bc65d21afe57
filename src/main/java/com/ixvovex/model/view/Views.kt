/*
 * Two custom views: an ImageView clipped to rounded corners, and a title bar that holds a system
 * revert-icon button in its top-start corner and a centred title text.
 */
package com.ixvovex.model.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.*

class RoundCornerImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    init {
        // The 8 dp radius is converted to pixels through the density, so density 3 gives 24 px;
        // this drawable supplies the outline that clipToOutline clips to.
        background = GradientDrawable().apply { cornerRadius = 8 * resources.displayMetrics.density }
        clipToOutline = true
    }
}

class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val centerTextView = TextView(context)
    private val leftImageButton = ImageButton(context)

    init {
        leftImageButton.setImageResource(android.R.drawable.ic_menu_revert)
        addView(leftImageButton)
        addView(centerTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun getLeftImageButton() = leftImageButton
}
