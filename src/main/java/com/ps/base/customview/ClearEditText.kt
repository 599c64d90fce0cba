package com.ps.base.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The base module's text field. */
class ClearEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
