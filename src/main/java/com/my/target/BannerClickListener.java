/*
 * Forwards a click on whatever view it is set on to the banner's clickListener, cast to
 * ClickRouter.Action, and does nothing while that listener is null.
 */
package com.my.target;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {

  public final BannerView banner;

  public BannerClickListener(BannerView banner) {
    this.banner = banner;
  }

  @Override
  public final void onClick(View v) {
    ClickRouter.Action clickHandlerCallback = (ClickRouter.Action) banner.clickListener;
    if (clickHandlerCallback != null) {
      clickHandlerCallback.handleClick();
    }
  }
}
