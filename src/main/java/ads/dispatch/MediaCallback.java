/*
 * Declares callbacks for audio data, given as a duration and a float array, and for completion.
 */
package ads.dispatch;

public interface MediaCallback {

    void onAudioData(long duration, float[] volume);

    void onComplete();
}
