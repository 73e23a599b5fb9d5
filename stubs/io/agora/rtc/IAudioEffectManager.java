// Stand-in for the Agora RTC SDK's sound-effect player (io.agora.rtc): nothing is heard here, so an effect ends at
// once and its end is reported through the engine's onAudioEffectFinished.
package io.agora.rtc;

public class IAudioEffectManager {
    private final RtcEngine engine;

    IAudioEffectManager(RtcEngine engine) {
        this.engine = engine;
    }

    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        if (filePath == null || filePath.isEmpty()) {
            return -2;
        }
        engine.effectDone(soundId);
        return 0;
    }

    public int stopAllEffects() {
        return 0;
    }

    public int resumeAllEffects() {
        return 0;
    }
}
