/*
 * A no-argument lambda that dismisses the given dialog and then ends the process with
 * System.exit(0). It never returns a value.
 */
package app.ui.actions;

import android.app.AlertDialog;

import com.example.ebook.views.fragments.SplashFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashExitAction extends Lambda implements Function0 {

   public final AlertDialog dialog;
   public final SplashFragment splashFragment;

   public SplashExitAction(AlertDialog dialog, SplashFragment splashFragment) {
      super(0);
      this.dialog = dialog;
      this.splashFragment = splashFragment;
   }

   public final Object invoke() {
      // The dialog is dismissed before exiting, while the process is still running.
      this.dialog.dismiss();
      SplashFragment fragment = this.splashFragment;
      NativeAd ad = SplashFragment.nativeAd;
      fragment.getClass();
      System.exit(0);
      // System.exit does not return; this throw lets the method end without a return statement.
      throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
   }
}
