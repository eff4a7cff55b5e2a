// Stand-in for swipetoactionlayout (not served by the registry): small working replacement written from this project's callers.
package github.com.st235.swipetoactionlayout

import android.graphics.drawable.Drawable

/** One menu item of app:sal_items. */
class SwipeAction(val actionId: Int, val icon: Drawable?, val title: CharSequence?)
