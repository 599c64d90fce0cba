/*
 * Draws a circular countdown: a shadowed white disc, an arc that shrinks as time runs out, and the
 * whole seconds left as centred text. start() drives a ValueAnimator that writes each frame's
 * value into currCount and calls invalidate(), so onDraw derives both the arc sweep and the number
 * from currCount. onSizeChanged builds arcRectLoc and the text baseline from the view size, so it
 * has to run before the first onDraw. When the animation ends or is cancelled, the view marks
 * itself stopped and sets itself GONE.
 */
package com.ps.rc.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.ps.base.R
import kotlin.math.min

class TimeDownView : View {

    var mTimeCountDownCallBack: TimeCountDownCallback? = null

    interface TimeCountDownCallback {

    }


    /**
     * 外圈圆弧画笔
     */
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 内部背景圆画笔
     */
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 文字画笔
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 开始角度
     */
    private val START_ANGLE = 90f

    /**
     *  当前倒计时
     */
    private var currCount = COUNT_DOWN_TIME.toFloat()
    /**
     *  内边距
     */
    private var padding = 10f
    /**
     *  画笔宽度
     */
    private var paintStrokeWidth = 20f
    /**
     *  文字基线
     */
    private var fontBaseLine = 0f
    /**
     *  是否已开启
     */
    private var isStart = false
    /**
     * 圆弧框
     */
    private lateinit var arcRectLoc: RectF
    /**
     * 动画
     */
    private var countDownAnim: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        initPaint()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initPaint()
    }

    private fun initPaint() {
        // Shadow layers on shapes are drawn only by the software pipeline, so the layer type is
        // set first or the disc's shadow would not show.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        circlePaint.color = Color.WHITE
        circlePaint.style = Paint.Style.FILL
        // The shadow radius equals padding, and onDraw shrinks the disc radius by the same padding
        // so the shadow stays inside the view.
        circlePaint.setShadowLayer(
            padding, 0f, 0f, resources.getColor(
                R.color.j
            )
        )
        arcPaint.color = resources.getColor(R.color.l)
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = paintStrokeWidth
        textPaint.color = resources.getColor(R.color.e)
        textPaint.textAlign = Paint.Align.CENTER
    }

    fun isStart(): Boolean {
        return isStart
    }

    fun setRunning(start: Boolean) {
        isStart = start
    }


    fun start() {
        if (countDownAnim != null) {
            // The old end listener is taken off first: on cancel() it would hide the view, and the
            // new countdown would run unseen.
            countDownAnim?.removeAllListeners()
            countDownAnim?.cancel()
        }
        isStart = true
        // Running from 11 down to 1 over 10 s makes the truncated text show 10 through the first
        // second and 1 through the last, with 11 only on the very first frame.
        countDownAnim = ValueAnimator.ofFloat(
            (COUNT_DOWN_TIME + 1).toFloat(),
            1f
        )
        countDownAnim?.apply {
            duration = 1000 * COUNT_DOWN_TIME.toLong() //10s
            interpolator = LinearInterpolator()
            addUpdateListener { animation: ValueAnimator ->
                currCount =
                    animation.animatedValue as Float
                invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                // This runs on normal end and also after cancel(), so stop() and detaching from
                // the window also mark the view stopped and hide it.
                override fun onAnimationEnd(animation: Animator) { //到时间后需要做的操作
                    super.onAnimationEnd(animation)
                    setRunning(false)
                    visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animator) { //重复做的操作
                    super.onAnimationRepeat(animation)
                }
            })
            start()
        }


    }

    /**
     * 停止
     */
    fun stop() {
        isStart = false
        if (countDownAnim != null) {
            countDownAnim!!.cancel()
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownAnim?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val px = (width / 2).toFloat()
        val py = (height / 2).toFloat()
        canvas.drawCircle(px, py, min(px, py) - padding, circlePaint)
        // The sweep is negative, so the arc runs counter-clockwise from the top (-90°); for
        // example, currCount 11 gives -360 (full ring), 6 gives -180 and 1 gives 0.
        canvas.drawArc(
            arcRectLoc,
            0f - START_ANGLE,
            (currCount - 1) * (-360f / COUNT_DOWN_TIME),
            false,
            arcPaint
        )
        // toInt() truncates, so a currCount of 9.4 shows as 9.
        canvas.drawText(currCount.toInt().toString() + "", px, fontBaseLine, textPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // Sizes follow the width; for example, width 200 gives stroke 20, text size (200-10-20)/2
        // = 85 and an arc inset of 20/3*2+10 ≈ 23.3 px on each side.
        paintStrokeWidth = (width.toFloat()) / 10
        textPaint.strokeWidth = paintStrokeWidth
        textPaint.textSize = (width - padding - paintStrokeWidth) / 2
        val rectPadding = paintStrokeWidth / 3 * 2 + padding
        arcRectLoc = RectF(
            rectPadding,
            rectPadding,
            width - rectPadding,
            height - rectPadding
        )
        val fontMetrics: Paint.FontMetrics = textPaint.getFontMetrics()
        val fontHeight = fontMetrics.bottom - fontMetrics.top
        // Places the baseline so that the text's top-to-bottom box is centred vertically in the
        // view.
        fontBaseLine = height - (height - fontHeight) / 2 - fontMetrics.bottom
    }

    companion object {
        /**
         * 倒计时时间 10s
         */
        private val COUNT_DOWN_TIME = 10
    }
}
