/*
 * Click handler for an r_2 owner. It does nothing unless the owner's banner and that banner's
 * clickInfo both exist. With no choices object p, it opens clickInfo.b through LinkOpener.
 * Otherwise it calls choices.b with the context of the owner's view e.
 */
package ads.view;

import android.content.Context;
import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final com.my.target.r_2 owner;

    public ClickListener(com.my.target.r_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        com.my.target.r_2 owner = this.owner;
        BannerInfo banner = owner.m;
        if (banner != null) {
            com.my.target.e_2 clickInfo = banner.clickInfo;
            if (clickInfo != null) {
                com.my.target.n_2 choices = owner.p;
                // When choices exists and its d() returns true, the click is ignored.
                if (choices == null || !choices.d()) {
                    Context context = owner.e.getContext();
                    if (choices == null) {
                        LinkOpener.open(context, clickInfo.b, null, null, null);
                    } else {
                        choices.b(context);
                    }
                }
            }
        }
    }
}
