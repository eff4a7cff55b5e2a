// Stand-in for swipetoactionlayout (not served by the registry): small working replacement written from this project's callers.
package github.com.st235.swipetoactionlayout

import android.view.View

interface SwipeMenuListener {
    fun onActionClicked(view: View, action: SwipeAction)
    fun onOpened(view: View)
    fun onClosed(view: View)
    fun onFullyOpened(view: View, quickAction: SwipeAction)
}
