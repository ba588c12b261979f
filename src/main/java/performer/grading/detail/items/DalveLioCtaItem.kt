/*
 * Shows one grading tip as a tappable card: bind loads the tip image with Glide, sets the
 * description text, and opens the tip link in a viewing activity when the card is tapped.
 */
package performer.grading.detail.items

import android.content.Intent
import android.net.Uri
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.valmelin.android.R
import com.valmelin.android.databinding.LayoutDalveLioDetailCtaBinding
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingTips
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class DalveLioCtaItem(val tips: GradingTips): Item<GroupieViewHolder>() {
    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The binding is built from the view with id item_root, which must be a CardView in the
        // layout that getLayout returns.
        val binding = LayoutDalveLioDetailCtaBinding.bind(
            holder.itemView.findViewById<CardView>(R.id.item_root)
        )

        Glide.with(binding.ctaIcon).load(tips.imageUrl).into(binding.ctaIcon)
        binding.ctaText.text = tips.description
        // Each bind replaces the previous click listener, so a recycled card opens the link of the
        // tip it last bound.
        binding.root.setOnClickListener {
            binding.root.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(tips.link)),
                null
            )
        }
    }

    override fun getLayout() = R.layout.layout_performer_grading_detail_cta

}
