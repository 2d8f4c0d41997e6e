// Stand-in for the material library's shrunk snackbar controller, which no served package holds
// under this name: `a` is the bar on screen.
package com.google.android.material.snackbar

import android.view.View
import android.view.ViewGroup

class e_2(@JvmField val a: ShownSnackbar)

/**
 * The bar over its view; f() dismisses it by taking the view off its parent.
 */
class ShownSnackbar(val view: View) {
    fun f() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
