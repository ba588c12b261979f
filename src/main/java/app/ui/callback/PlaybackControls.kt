/*
 * Contract for components that can be told to play or pause.
 */
package app.ui.callback

interface PlaybackControls {
        fun play()
        fun pause()
    }
