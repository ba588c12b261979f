package e.b.a.a.a.k.genrechip

import e.o.a.a.a

class GenreChipTag(
    val id : Int,
    val genreName : String,
    var selected: Boolean
) : a {
    /**
     * Returns genreName; the selected flag plays no part in it.
     */
    override fun a(): String {
        return genreName
    }
}
