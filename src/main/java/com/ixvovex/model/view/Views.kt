package com.ixvovex.model.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.*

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
