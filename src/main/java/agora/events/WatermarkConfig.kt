/*
 * Holds pixel dimensions, which start at zero, and a watermark whose placement is fixed for
 * portrait and for landscape.
 */
package agora.events

import io.agora.rtc.video.WatermarkOptions

class WatermarkConfig {

	var widthPixels: Int = 0
	var heightPixels: Int = 0

	val watermarkOptions: WatermarkOptions = WatermarkOptions().apply {
		positionInPortraitMode = WatermarkOptions.Rectangle(462, 86, 190, 40)
		positionInLandscapeMode = WatermarkOptions.Rectangle(990, 96, 190, 40)
	}

	companion object {
	}
}
