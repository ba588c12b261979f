/*
 * Chip model holding a genre's id, its name and a mutable selected flag.
 */
package e.b.a.a.a.k.genrechip

import com.plumillonforge.android.chipview.Chip

class GenreChipTag(
    val id : Int,
    val genreName : String,
    var selected: Boolean
) : Chip {
    override fun getText(): String {
        return genreName
    }
}
