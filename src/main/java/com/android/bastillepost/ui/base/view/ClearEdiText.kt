/*
 * An editable text field whose clear icon is switched on by showIconResource; until then it
 * behaves as a plain AppCompatEditText.
 */
package com.android.bastillepost.ui.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.android.bastillepost.R

/**
 * An EditText that can show a clear icon at its end.
 */
class ClearEdiText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /**
     * From now on the clear icon shows while there is text; tapping it empties the field.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showIconResource() {
        val icon = ContextCompat.getDrawable(context, R.drawable.close_gray)
        // Puts the icon in the end slot only while the field has text, and clears the other three
        // compound drawables to null.
        val update = {
            setCompoundDrawablesWithIntrinsicBounds(null, null, if (text.isNullOrEmpty()) null else icon, null)
        }
        update()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = update()
        })
        setOnTouchListener { _, event ->
            val onIcon = compoundDrawables[2] != null && event.x >= width - totalPaddingRight
            if (onIcon && event.action == MotionEvent.ACTION_UP) setText("")
            // Returning true consumes touches on the icon, so EditText's own touch handling does
            // not run for them; other touches pass through.
            onIcon
        }
    }
}
