/*
 * Builds a bit set once, when the class loads: 2 when SdkSettings.instance.enabled is set, 1 when
 * the runtime check below succeeds, and 3 when both hold.
 */
package ads.view;

public final class PlatformFlags {

    public static int flags;

    static {
        if (SdkSettings.instance.enabled) {
            flags |= 2;
        }

        boolean isUnity = false;
        // Throwable is caught because a missing class throws an exception, while a missing native
        // library throws UnsatisfiedLinkError.
        try {
            Class.forName("com.unity3d.player.UnityPlayerActivity");
            isUnity = true;
        } catch (Throwable ignored) {
        }
        if (!isUnity) {
            try {
                Runtime.getRuntime().loadLibrary("unity");
                isUnity = true;
            } catch (Throwable ignored) {
            }
        }
        // bit 1 marks a Unity runtime
        if (isUnity) {
            flags |= 1;
        }
    }
}
