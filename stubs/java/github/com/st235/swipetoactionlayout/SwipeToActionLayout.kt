// Stand-in for swipetoactionlayout (not served by the registry): small working replacement written from this project's callers.
package github.com.st235.swipetoactionlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import kotlin.math.abs

/**
 * Wraps exactly one content child. Dragging it left reveals one action view per app:sal_items
 * menu item at its end; a release past half the menu opens it, past three quarters of the row
 * also reports the first action as the quick action, otherwise it closes.
 */
class SwipeToActionLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val actions: List<SwipeAction>
    private val actionWidth = (80 * resources.displayMetrics.density).toInt()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: SwipeMenuListener? = null
    private var offset = 0f
    private var isOpen = false
    private var dragging = false
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f

    init {
        // Only app:sal_items is read. This stub ignores the library's other attributes such as
        // sal_gravity and sal_isFullActionSupported, so the menu always opens from the right edge,
        // and the first action is reported as the quick action on any release past three quarters
        // of the row.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeToActionLayout)
        val menu = PopupMenu(context, this).apply {
            inflate(a.getResourceId(R.styleable.SwipeToActionLayout_sal_items, 0))
        }.menu
        a.recycle()
        actions = (0 until menu.size()).map { menu.getItem(it).run { SwipeAction(itemId, icon, title) } }
    }

    fun setMenuListener(listener: SwipeMenuListener) {
        this.listener = listener
    }

    fun close() {
        setOffset(0f)
        if (isOpen) {
            isOpen = false
            listener?.onClosed(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        check(childCount == 1) { "SwipeToActionLayout must have exactly one child" }
        for (action in actions) addView(TextView(context).apply {
            text = action.title
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
            setCompoundDrawablesWithIntrinsicBounds(null, action.icon, null, null)
            setOnClickListener { listener?.onActionClicked(this@SwipeToActionLayout, action) }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val height = content.measuredHeight
        for (i in 1 until childCount) getChildAt(i).measure(
            MeasureSpec.makeMeasureSpec(actionWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), height)
    }

    // Actions sit just past the right edge and are clipped until the drag moves them in.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = if (i == 0) 0 else r - l + (i - 1) * actionWidth
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = track(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        track(ev)
        return true
    }

    private fun track(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) setOffset((startOffset + dx).coerceIn(-width.toFloat(), 0f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                settle()
            }
        }
        return dragging
    }

    private fun settle() {
        val menuWidth = actionWidth * actions.size
        if (-offset < menuWidth / 2f) return close()
        val fully = -offset >= width * 3 / 4f
        setOffset(-menuWidth.toFloat())
        if (!isOpen) {
            isOpen = true
            listener?.onOpened(this)
        }
        if (fully) listener?.onFullyOpened(this, actions[0])
    }

    private fun setOffset(x: Float) {
        offset = x
        for (i in 0 until childCount) getChildAt(i).translationX = x
    }
}
