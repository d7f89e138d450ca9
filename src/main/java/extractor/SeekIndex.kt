/*
 * Where in the stream each time lies, for seeking.
 */
package extractor

class SeekIndex(val durationUs: Long)
