// Stand-in for swipetoactionlayout (not served by the registry): small working replacement written from this project's callers.
package github.com.st235.swipetoactionlayout

/** Keeps at most one bound layout open: rows are keyed by id, so recycled layouts move to their new key. */
class ActionBindHelper {
    private val layouts = HashMap<String, SwipeToActionLayout>()

    fun bind(id: String, layout: SwipeToActionLayout) {
        if (layouts[id] !== layout) {
            layouts.values.remove(layout)
            layout.close()
            layouts[id] = layout
        }
    }

    fun closeOtherThan(id: String) {
        for ((key, layout) in layouts) if (key != id) layout.close()
    }
}
