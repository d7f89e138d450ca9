/*
 * Media parts that DispatchTask hands values to: a progressive period that takes its seek map, a
 * video sink with its size listener, and the id of a period.
 */
package dispatch

import extractor.SeekIndex
import media.FrameSize

/** A progressive media period; the seek map is null while the media can't be sought. */
class ProgressivePeriod(private val listener: ((SeekIndex?) -> Unit)? = null) {
    var seekMap: SeekIndex? = null
        private set

    fun applySeekMap(seekIndex: SeekIndex?) {
        seekMap = seekIndex
        listener?.invoke(seekIndex)
    }
}

/** Told when the size of the rendered video changes. */
fun interface VideoSizeListener {
    fun onVideoSizeChanged(size: FrameSize?)
}

class VideoSink(val sizeListener: VideoSizeListener)

/** Names one period of the media being played. */
class PeriodId(val uid: Any)
