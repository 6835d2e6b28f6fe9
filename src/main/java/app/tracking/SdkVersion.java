/*
 * Exposes a fixed numeric version as a string, built once when the class loads.
 */
package app.tracking;

public final class SdkVersion {

    public final static String VERSION = Integer.toString(5019000);
}
