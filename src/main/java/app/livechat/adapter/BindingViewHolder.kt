/*
 * Wraps a row view together with the data binding attached to it, and the `!!` throws if the view
 * has no data-binding layout.
 */
package app.livechat.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out T : ViewDataBinding>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding : T = DataBindingUtil.bind<T>(itemView)!!
}
