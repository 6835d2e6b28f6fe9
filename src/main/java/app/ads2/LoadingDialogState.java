/*
 * Process-wide loading dialog and a flag that blocks opening a second one.
 */
package app.ads2;

import android.app.Dialog;

public final class LoadingDialogState {
    public static Dialog loadingDialog;
    public static boolean isLoadingShown;
}
