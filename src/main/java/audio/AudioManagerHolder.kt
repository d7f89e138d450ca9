/*
 * Holds the audio manager once a context has handed it over.
 */
package audio

import android.media.AudioManager

object AudioManagerHolder {
    @Volatile
    var audioManager: AudioManager? = null
}
