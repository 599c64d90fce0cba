package com.ps.base.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The base module's picture view for avatars and logos. */
class RoundImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
