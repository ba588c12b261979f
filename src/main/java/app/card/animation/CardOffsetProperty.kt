/*
 * Spring property that keeps the animated offset in its own field and ignores the target object it
 * is given.
 */
package app.card.animation

import androidx.dynamicanimation.animation.FloatPropertyCompat

class CardOffsetProperty(name: String) : FloatPropertyCompat<Any>(name) {

    var offset: Float = 0f

    override fun getValue(target: Any): Float = offset

    override fun setValue(target: Any, value: Float) {
        offset = value
    }
}
