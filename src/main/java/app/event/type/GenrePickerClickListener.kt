/*
 * On click, hands the owner's current genres to its selection callback as a fresh mutable copy.
 * When the callback answers, the owner's selection is replaced, and the field shows the names
 * joined by commas without spaces, such as "Rock,Jazz".
 */
package app.event.type

import android.view.View
import app.ui.binding.InputFieldBinding as CreateOrEditGenresItemBinding

class GenrePickerClickListener(private val binding : CreateOrEditGenresItemBinding,
                               private val owner : GenreSelectionItem,
                               position: Int,
                               binding1: CreateOrEditGenresItemBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.showGenreSelectionDialogListener.fetchGenres(owner.selectedGenres.toMutableList(), callback = { selectedGenres ->
            owner.selectedGenres=selectedGenres
            binding.fieldEditText.setText(owner.selectedGenres.joinToString(separator = ",", transform = GenreNameGetter))
        })
    }
}
