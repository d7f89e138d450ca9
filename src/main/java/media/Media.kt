/*
 * Values of the video being played: its size and its track format.
 */
package media

data class FrameSize(val width: Int, val height: Int)

data class TrackFormat(val mimeType: String?)
