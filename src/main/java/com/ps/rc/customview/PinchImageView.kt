package com.ps.rc.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The player's picture view (the code only sets its image). */
class PinchImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
