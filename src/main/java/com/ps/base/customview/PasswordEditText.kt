package com.ps.base.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The base module's password field. */
class PasswordEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
