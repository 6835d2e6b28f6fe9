/*
 * Holds a single Dialog in a static field for the whole process.
 */
package app.ads2;

import android.app.Dialog;

public final class LoadingDialogHolder {
    public static Dialog dialog;
}
