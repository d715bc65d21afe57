// Stand-in for XUI's XToast (not served).
package com.xuexiang.xui.widget.toast

import android.content.Context
import android.widget.Toast

object XToast {

    /**
     * This returns a plain system toast, unlike XUI, whose error toast carries its own error
     * styling.
     */
    fun error(context: Context, message: CharSequence) = Toast.makeText(context, message, Toast.LENGTH_SHORT)
}
