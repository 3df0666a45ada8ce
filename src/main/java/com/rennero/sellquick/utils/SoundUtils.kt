package com.rennero.sellquick.utils

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper

/**
 * Utility class to Play some beep sound
 */

object SoundUtils {
    /**
     * Passed to startTone just like the DTMF constants, so any beepType must be a ToneGenerator
     * tone type.
     */
    const val SIMPLE_BEEP: Int = 93
    const val KEYPAD_0_SOUND: Int = ToneGenerator.TONE_DTMF_0
    const val KEYPAD_1_SOUND: Int = ToneGenerator.TONE_DTMF_1
    const val KEYPAD_2_SOUND: Int = ToneGenerator.TONE_DTMF_2
    const val KEYPAD_3_SOUND: Int = ToneGenerator.TONE_DTMF_3
    const val KEYPAD_4_SOUND: Int = ToneGenerator.TONE_DTMF_4
    const val KEYPAD_5_SOUND: Int = ToneGenerator.TONE_DTMF_5
    const val KEYPAD_6_SOUND: Int = ToneGenerator.TONE_DTMF_6
    const val KEYPAD_7_SOUND: Int = ToneGenerator.TONE_DTMF_7
    const val KEYPAD_8_SOUND: Int = ToneGenerator.TONE_DTMF_8
    const val KEYPAD_9_SOUND: Int = ToneGenerator.TONE_DTMF_9

    /**
     * Function which plays notification
     *
     * @param volume volume of the notification (default : 100)
     * @param duration length of the notification (default : 200)
     * @param beepType Integer value representing type of beep using acceptable values given above.
     */
    @JvmStatic
    @JvmOverloads
    fun playBeep(volume: Int = 100, duration: Int = 200, beepType: Int = SIMPLE_BEEP) {
        // Volume is on ToneGenerator's 0–100 scale and duration is in milliseconds. The tone uses
        // the music stream, so media volume also applies. startTone returns without waiting for
        // the tone to end.
        val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, volume)
        toneGenerator.startTone(beepType, duration)
        if (duration >= 0) {
            Handler(Looper.getMainLooper()).postDelayed({ toneGenerator.release() }, duration.toLong())
        }
    }
}
