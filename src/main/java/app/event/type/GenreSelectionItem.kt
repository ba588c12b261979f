/*
 * Groupie row for picking genres: the text field is display-only behind a click overlay. Tapping
 * the overlay runs GenrePickerClickListener, which fetches a new selection through
 * showGenreSelectionDialogListener and writes it back into selectedGenres and the field. The
 * textWatcher observes those writes, so it is attached on bind and detached on unbind.
 */
package app.event.type

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import e.b.a.a.a.k.genrechip.GenreSelectionCallback
import app.ui.binding.InputFieldBinding as CreateOrEditGenresItemBinding
import app.ui.util.removeHorizontalPaddings
import com.valmelin.android.R
import com.valmelin.android.data.models.createedit.GenreData
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class GenreSelectionItem(val showGenreSelectionDialogListener: GenreSelectionCallback, val textWatcher : TextWatcher) : BindableItem<CreateOrEditGenresItemBinding>() {

    /**
     * Assigned on bind; reading it earlier throws.
     */
    lateinit var editText: EditText
    var selectedLabels: List<String> = emptyList()

    var genres : List<GenreData> = emptyList()
    /**
     * Read and replaced by GenrePickerClickListener; it is not reset on bind, so the choice
     * survives view recycling.
     */
    var selectedGenres : List<GenreData> = emptyList()

    override fun bind(viewBinding: CreateOrEditGenresItemBinding, position: Int) {
        editText = viewBinding.fieldEditText
        val rootView=viewBinding.root
        // Adds spacing above every row except the first.
        rootView
            .setPadding(
                0,
                if (position > 0)
                    rootView.context.resources.getDimensionPixelSize(
                        R.dimen.create_edit_fields_spacing
                    )
                else 0,
                0,
                0
            )
        viewBinding.fieldEditText.removeHorizontalPaddings()
        // Removing the watcher first keeps a repeated bind of the same view from adding it twice.
        viewBinding.fieldEditText.removeTextChangedListener(textWatcher)
        viewBinding.fieldEditText.addTextChangedListener(textWatcher)
        viewBinding.fieldEditTextClickOverlay.setOnClickListener(GenrePickerClickListener(viewBinding, this, position, viewBinding))
    }

    override fun unbind(viewHolder: GroupieViewHolder<CreateOrEditGenresItemBinding>) {
        viewHolder.binding.fieldEditText.removeTextChangedListener(textWatcher)
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.create_or_edit_genres_item

    override fun initializeViewBinding(view: View): CreateOrEditGenresItemBinding {
        return CreateOrEditGenresItemBinding.bind(view)
    }
}
