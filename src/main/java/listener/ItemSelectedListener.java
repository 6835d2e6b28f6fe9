/*
 * Turns a bottom bar selection into a tab switch inside BottomNavigationFragment. The chosen menu
 * id picks one of that fragment's four tab fragments, and then a single child-fragment transaction
 * shows that tab and hides the other three.
 */
package listener;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.ebook.views.fragments.BottomNavigationFragment;
import com.google.android.material.navigation.NavigationBarView;
import com.norronex.reader.pdf.book.ebookreader.R;

/**
 * Bottom navigation of BottomNavigationFragment: shows the tab fragment of the chosen item and hides
 * the other three.
 */
public final class ItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final BottomNavigationFragment fragment;

    public ItemSelectedListener(BottomNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment shown;
        // Any id that is not one of the three listed cases falls to homeFragment, so the home item
        // and any unknown item both show the home tab.
        switch (item.getItemId()) {
            case R.id.documentFragment:
                shown = fragment.documentFragment;
                break;
            case R.id.favouriteFragment:
                shown = fragment.favouriteFragment;
                break;
            case R.id.settingFragment:
                shown = fragment.settingFragment;
                break;
            default:
                shown = fragment.homeFragment;
                break;
        }
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        // All four tabs go through one transaction so the switch commits at once; the check is by
        // reference, so exactly the chosen instance is shown.
        for (Fragment tab : new Fragment[]{fragment.homeFragment, fragment.documentFragment, fragment.favouriteFragment, fragment.settingFragment}) {
            if (tab == shown) {
                transaction.show(tab);
            } else {
                transaction.hide(tab);
            }
        }
        transaction.commit();
        // Returning true tells the navigation bar to mark the item as selected.
        return true;
    }
}
