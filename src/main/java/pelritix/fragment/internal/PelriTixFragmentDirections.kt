package pelritix.fragment.internal

/**
 * Holds only an empty companion object and exposes no navigation actions.
 */
class PelriTixFragmentDirections {

    companion object
}
