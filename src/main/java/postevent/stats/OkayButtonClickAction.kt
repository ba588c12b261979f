/*
 * Forwards a dismiss click to the view's listener, if one is set.
 */
package postevent.stats

class OkayButtonClickAction(
    val view: PostEventStatisticsView
) : () -> Unit {

    override fun invoke() = view.okayButtonClickedListener?.invoke() ?: Unit
}
