/*
 * Shows one gift history chip as an Epoxy model view. The generated model sets chipModel, then
 * Epoxy calls bind, which writes the shortened title into the text view and loads the icon URL
 * into the image view through Glide. The chip layout is inflated and attached to this frame once,
 * at construction, and reused on every rebind.
 */
package calletec.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bumptech.glide.Glide
import app.ui.binding5.ChipCalleTecBinding
import calletec.chip.model.CalleTecChip

/**
 * View to show gift history chip in the [CalleTecEpoxyController].
 *
 *
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CalleTecEpoxyView : FrameLayout {

    private val binding = ChipCalleTecBinding
            .inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp
    lateinit var chipModel: CalleTecChip

    constructor(c: Context) : super(c, null, 0)

    @AfterPropsSet
    fun bind() {
        // Long gift titles are cut to their first 14 characters
        binding.text1.text = if (chipModel.giftTitle.length > 14) {
            chipModel.giftTitle.substring(0, 14)
        } else {
            chipModel.giftTitle
        }
        // Glide.with(this) ties the request to this view, so a rebind with a new URL replaces the
        // earlier load into the same icon.
        Glide.with(this)
                .load(chipModel.giftIconURL)
                .fitCenter()
                .into(binding.icon)
    }
}
