package com.orange

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of the shown TextViews under a view, in layout order. */
fun shownTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    if (view is TextView) return listOf(view.text.toString())
    if (view !is ViewGroup) return emptyList()
    return (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
}
