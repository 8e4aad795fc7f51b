/*
 * Builds a one-row panel of name label, seek bar and type button, hidden until showName is called.
 * setDelegate must come first: the lateinit delegate backs every later read, and using it earlier
 * throws UninitializedPropertyAccessException. showName loads the current parameter into the seek
 * bar. Every seek change and every type tap goes back to the delegate's FilterConfig with the
 * delegate's FilterType and GL view. After each tap, the type button's text is refreshed from the
 * config.
 */
package com.pelbezo.kunicam.view

import android.content.Context
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import unnamed.DimensionUtils
import unnamed.FilterConfig
import unnamed.FilterType

import galdevio.camera.com.commonlib.TwoLineSeekBar

/**
 * The editor's panel for a blend-style category (light leak, mask, gradient, dust, colour): its
 * name, a strength seek bar and a button cycling the blend type. The category, config and GL view
 * come from the delegate each time, so the panel follows whatever the screen currently holds.
 */
class BlendFilterExtraFunctionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    /**
     * A Kotlin interface on purpose: the editor implements it in an object whose getFilterConfig()
     * returns the activity's filterConfig property. Were it a Java interface, that name would
     * resolve to the object's own synthetic property and call itself.
     */
    interface Delegate {
        fun getGlView(): GLSurfaceView

        fun getFilterType(): FilterType

        fun getFilterConfig(): FilterConfig
    }

    private lateinit var delegate: Delegate
    /**
     * JvmField exposes these three as plain fields to Java callers.
     */
    @JvmField val nameTextView = TextView(context)
    @JvmField val strengthSeekBar = TwoLineSeekBar(context)
    @JvmField val typeButton = TextView(context)

    init {
        // One 10 dp value pads the panel's sides, spaces the seek bar from its neighbours and pads
        // the type button.
        val padding = DimensionUtils.dpToPx(context, 10f)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(padding, 0, padding, 0)

        nameTextView.setTextColor(Color.DKGRAY)
        addView(nameTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        // Zero width with weight 1 gives the seek bar all the width the name and type button
        // leave.
        val seekParams = LayoutParams(0, DimensionUtils.dpToPx(context, 40f), 1f)
        seekParams.setMargins(padding, 0, padding, 0)
        addView(strengthSeekBar, seekParams)
        strengthSeekBar.setOnSeekChangeListener(object : TwoLineSeekBar.OnSeekChangeListener {
            override fun onTrackingStarted(bar: TwoLineSeekBar) {}

            override fun onValueChanged(bar: TwoLineSeekBar, value: Float, percent: Float) {
                // Fires on every snapped step of a drag, so the GL view re-renders continuously
                // while the user drags. The delegate is asked afresh each time.
                delegate.getFilterConfig().setValue(value, delegate.getFilterType(), delegate.getGlView())
            }

            override fun onTrackingStopped(bar: TwoLineSeekBar, value: Float, percent: Float) {}
        })

        typeButton.setTextColor(Color.DKGRAY)
        typeButton.setPadding(padding, padding, 0, padding)
        addView(typeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        typeButton.setOnClickListener { nextType() }

        // Hidden until showName opens it for a category.
        visibility = GONE
    }

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    /**
     * Opens the panel for the delegate's current category: the seek bar takes that parameter's
     * range and value, and the type button its blend type (hidden for dust, which has none).
     */
    fun showName(name: String) {
        nameTextView.text = name
        val param = delegate.getFilterConfig().getFilter(delegate.getFilterType())
        // setRange resets the bar to the default, then setValue moves it to the stored value,
        // snapped to the step and clamped to the range. With range 0..100, step 1 and a stored
        // 73.4, the bar shows 73.
        strengthSeekBar.setRange(param.minValue, param.maxValue, param.defaultValue, param.stepValue)
        strengthSeekBar.setValue(param.value)
        updateTypeButton()
        visibility = VISIBLE
    }

    /** Moves the category to its next blend type and re-renders at the current strength. */
    private fun nextType() {
        val config = delegate.getFilterConfig()
        val type = delegate.getFilterType()
        // Any other category returns here, so nothing is re-rendered and the button keeps its
        // text.
        when (type) {
            FilterType.LightLeak -> config.nextLeak()
            FilterType.MASKILTER -> config.nextMask()
            FilterType.Gradient -> config.nextGradient()
            FilterType.ColorBlend -> config.nextColor()
            else -> return
        }
        // setValue with the unchanged strength pushes the rebuilt config to the GL view.
        config.setValue(config.getFilter(type).value, type, delegate.getGlView())
        updateTypeButton()
    }

    private fun updateTypeButton() {
        val config = delegate.getFilterConfig()
        // Other categories map to null, and a null name from the config has the same effect: the
        // button is hidden.
        val typeName = when (delegate.getFilterType()) {
            FilterType.LightLeak -> config.lightleakTypeName
            FilterType.MASKILTER -> config.maskTypeName
            FilterType.Gradient -> config.gradientTypeName
            FilterType.ColorBlend -> config.colorTypeName
            else -> null
        }
        if (typeName == null) {
            typeButton.visibility = GONE
        } else {
            typeButton.text = typeName
            typeButton.visibility = VISIBLE
        }
    }
}
