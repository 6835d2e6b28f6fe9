/*
 * Builds view bindings for the app's screens. Each bind method inflates one layout through the
 * hosting MainActivity's LayoutInflater, then looks up each required child id in a fixed order and
 * wraps ad slots with AdContainerBinding. It then builds that screen's binding object and stores
 * it on the fragment it was given. Most methods also fill the fragment's bookViewModel from
 * parent.bookViewModelProvider, so every fragment bound here draws its view model from one
 * ActivityHolder. The first lookup that returns null stops the chain, and the id of that lookup
 * becomes the resource name in the thrown NullPointerException. contextHolder must hold a
 * MainActivity before any bind call.
 */
package app.binding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.utils.ZoomAbleImageView;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.AllFilesFragment;
import com.example.ebook.views.fragments.BookDetailFragment;
import com.example.ebook.views.fragments.BottomNavigationFragment;
import com.example.ebook.views.fragments.ClassicFragment;
import com.example.ebook.views.fragments.DocumentFragment;
import com.example.ebook.views.fragments.DownloadFragment;
import com.example.ebook.views.fragments.EpubFragment;
import com.example.ebook.views.fragments.FavouriteFragment;
import com.example.ebook.views.fragments.FeatureFragment;
import com.example.ebook.views.fragments.FeedBackFragment;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;
import com.example.ebook.views.fragments.HomeFragment;
import com.example.ebook.views.fragments.LanguageFragment;
import com.example.ebook.views.fragments.OnBoardingFragment;
import com.example.ebook.views.fragments.OnlineBookFragment;
import com.example.ebook.views.fragments.PdfReader;
import com.example.ebook.views.fragments.PremiumFragment;
import com.example.ebook.views.fragments.RecentFragment;
import com.example.ebook.views.fragments.SearchFileFragment;
import com.example.ebook.views.fragments.SearchOnlineFragment;
import com.example.ebook.views.fragments.SettingFragment;
import com.example.ebook.views.fragments.ShowCoverFragment;
import com.example.ebook.views.fragments.SplashFragment;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding2.AdContainerBinding;
import app.binding2.BookListBinding;
import app.binding2.ChipFilterBinding;
import app.binding2.EpubBinding;
import app.binding2.FabListBinding;
import app.binding2.FeedBackScreenShotBinding;
import app.binding2.GalleryBinding;
import app.binding2.ImageListBinding;
import app.binding2.ImageViewerBinding;
import app.binding2.LibraryBinding;
import app.binding2.ListItemBinding;
import app.binding2.ListScreenBinding;
import app.binding2.LoadingBinding;
import app.binding2.NavContainerBinding;
import app.binding2.OnBoardingBinding;
import app.binding2.SearchBarBinding;
import app.binding2.PdfReaderBinding;
import app.binding2.PremiumBinding;
import app.binding2.ReaderPageBinding;
import app.binding2.ReaderSettingsBinding;
import app.binding2.RecentBinding;
import app.binding2.RefreshListBinding;
import app.binding2.SettingsBinding;
import app.binding2.TagFilterBinding;
import app.di.BindingModule;
import androidx.viewbinding.ViewBindings;

/** Inflates the view binding of each fragment and hands it its injected dependencies. */
public final class FragmentBinderFactory extends FragmentBinder {
    /**
     * Source of bookViewModelProvider. A bind method calls get() on it only after its whole lookup
     * chain has succeeded, never before, so a layout that fails its checks never reaches the
     * provider.
     */
    public final ActivityHolder parent;
    /**
     * Read at the start of every bind: its activity field is cast to MainActivity to reach
     * getLayoutInflater, and getHiltInternalFactoryFactory is forwarded to it. If any other
     * activity type is stored, each bind method fails with ClassCastException before inflating
     * anything.
     */
    public final ContextHolder contextHolder;
    public final BindingModule owner;

    /**
     * Keeps the three references exactly as passed, with no null checks. A null parent or
     * contextHolder does not fail here; it only shows up later, as a NullPointerException, when a
     * bind method first dereferences it.
     */
    public FragmentBinderFactory(ActivityHolder parent, ContextHolder contextHolder, BindingModule owner) {
        this.parent = parent;
        this.contextHolder = contextHolder;
        this.owner = owner;
    }

    /**
     * Forwards to contextHolder.getHiltInternalFactoryFactory() and returns its result unchanged.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return contextHolder.getHiltInternalFactoryFactory();
    }

    /**
     * Binds fragment_all_files into a ListScreenBinding. Fourteen ids are looked up, from
     * all_file_native to sort_icon. Of these, app_bar, no_fav_tx and no_file must exist but are
     * not passed on, so taking any of them out of the layout makes this method throw even though
     * the binding never uses them. The all_file_native slot is wrapped with AdContainerBinding as
     * soon as it is found, before the list and toolbar lookups continue.
     */
    @Override
    public final void bindAllFiles(AllFilesFragment target) {
        // Inflated with a null parent and attachToRoot false, so a new, detached view tree is
        // built on every call. With no parent to generate LayoutParams from, the root element's
        // layout_ attributes are not applied. The root is later cast to ConstraintLayout, so the
        // layout's root element must be one, or the constructor call throws ClassCastException.
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_all_files, null, false);
        // Declared without a value. The first lookup assigns it, which satisfies Java's
        // definite-assignment rule for its use after the block. Every later lookup overwrites it,
        // so whenever a check fails it holds exactly the id that was not found.
        int id;
        // A labeled block, not a loop: break missingId jumps to the first statement after its
        // closing brace. Labels live in their own namespace, so the String local of the same name
        // declared after the block does not clash with it.
        missingId: {
            // ViewBindings.findChildViewById searches the root's descendants and returns the first
            // view with the id, or null when none has it. That null is what each nested check
            // tests. If an id appears twice in the layout, only the first match in child order is
            // used.
            View allFileNative = ViewBindings.findChildViewById(view, id = R.id.all_file_native);
            if (allFileNative != null) {
                // Wrapped right after the null check, so AdContainerBinding.bind has already run
                // if a later lookup fails and the method throws. The binding receives this
                // wrapper, not the raw View.
                AdContainerBinding allFileNative1 = AdContainerBinding.bind(allFileNative);
                // Each cast must match the widget class the layout declares for that id. A
                // mismatch throws ClassCastException at this line, not the missing-view
                // NullPointerException further down, and in that case the error names no id.
                RecyclerView allFilesRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.all_files_rec);
                if (allFilesRec != null) {
                    ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
                    if (appBar != null) {
                        ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                        if (back != null) {
                            ImageView gridIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.grid_ic);
                            if (gridIc != null) {
                                TextView headerTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.header_tx);
                                if (headerTx != null) {
                                    ImageView listIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.list_ic);
                                    if (listIc != null) {
                                        ImageView menu = (ImageView) ViewBindings.findChildViewById(view, id = R.id.menu);
                                        if (menu != null) {
                                            // no_fav_tx, like no_file and app_bar, is only checked
                                            // for presence and then dropped. Renaming it in the
                                            // layout without updating this lookup still breaks
                                            // binding.
                                            TextView noFavTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_fav_tx);
                                            if (noFavTx != null) {
                                                ImageView noFile = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_file);
                                                if (noFile != null) {
                                                    ConstraintLayout noFileLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.no_file_layout);
                                                    if (noFileLayout != null) {
                                                        ImageView search = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search);
                                                        if (search != null) {
                                                            ImageView selected = (ImageView) ViewBindings.findChildViewById(view, id = R.id.selected);
                                                            if (selected != null) {
                                                                ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.sort_icon);
                                                                if (sortIcon != null) {
                                                                    // Arguments follow ListScreenBinding's parameter
                                                                    // order. The root cast to ConstraintLayout comes
                                                                    // first and the wrapped ad slot second, even though
                                                                    // the ad slot is neither the root nor the first
                                                                    // lookup in every binder.
                                                                    ListScreenBinding binding = new ListScreenBinding((ConstraintLayout) view,allFileNative1,allFilesRec,back,gridIc,headerTx,listIc,menu,noFileLayout,search,selected,sortIcon);
                                                                    // binding is assigned before bookViewModel. If the
                                                                    // provider's get() throws, the fragment is left
                                                                    // holding a binding but no view model.
                                                                    target.binding = binding;
                                                                    // get() is called once per bind. Whether two binds
                                                                    // receive the same instance depends on
                                                                    // bookViewModelProvider, not on anything in this
                                                                    // method.
                                                                    target.bookViewModel = parent.bookViewModelProvider.get();
                                                                    // Returning here is the only way past the throw at
                                                                    // the end. Any path that leaves the nested ifs
                                                                    // without reaching this line had a null lookup.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached by falling out of the nested ifs after a failed check. Leaving the block
            // goes straight to the resource-name lookup, and id still holds the failing id.
            break missingId;
        }
        // getResourceName returns the package:type/entry form. For a missing menu, the nested
        // checks from all_file_native to list_ic pass, id becomes R.id.menu, the check fails, and
        // the text ends in id/menu.
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. If both back and search were
        // absent, back would be named because it is checked earlier. Nothing has been stored on
        // target at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_book_detail into a ReaderPageBinding, the longest argument list in the class.
     * The chain uses two styles: nested null checks from ad_view to total_cahpter, then a flat run
     * of if-null-break lines for nine more views. Both styles leave the labeled block with id set
     * to the failing lookup, so the error path is the same. ad_view is passed as a plain View,
     * while book_detail_native is wrapped in AdContainerBinding.
     */
    @Override
    public final void bindBookDetail(BookDetailFragment target) {
        // Same detached inflation as the other binders. The root only becomes a ConstraintLayout
        // through the cast inside the constructor call.
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_book_detail, null, false);
        int id;
        missingId: {
            // This first lookup also gives id its first value. If ad_view is absent, the message
            // names ad_view even though no other id was tried.
            View adView = ViewBindings.findChildViewById(view, id = R.id.ad_view);
            if (adView != null) {
                // appBar and artist must exist in the layout but are not passed to
                // ReaderPageBinding.
                ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
                if (appBar != null) {
                    TextView artist = (TextView) ViewBindings.findChildViewById(view, id = R.id.artist);
                    if (artist != null) {
                        TextView authorName = (TextView) ViewBindings.findChildViewById(view, id = R.id.author_name);
                        if (authorName != null) {
                            ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                            if (back != null) {
                                View bookDetailNative = ViewBindings.findChildViewById(view, id = R.id.book_detail_native);
                                if (bookDetailNative != null) {
                                    // Wrapped before book_pager is looked up.
                                    // AdContainerBinding.bind therefore runs even when a later id
                                    // is missing and the method ends in a throw.
                                    AdContainerBinding bookDetailNative1 = AdContainerBinding.bind(bookDetailNative);
                                    ViewPager2 bookPager = (ViewPager2) ViewBindings.findChildViewById(view, id = R.id.book_pager);
                                    if (bookPager != null) {
                                        TextView btnStart = (TextView) ViewBindings.findChildViewById(view, id = R.id.btn_start);
                                        if (btnStart != null) {
                                            ImageView delete = (ImageView) ViewBindings.findChildViewById(view, id = R.id.delete);
                                            if (delete != null) {
                                                ConstraintLayout downloadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.downloading_layout);
                                                if (downloadingLayout != null) {
                                                    // downloading_progress is found here but passed near
                                                    // the end of the constructor call, after
                                                    // total_cahpter. Argument positions follow
                                                    // ReaderPageBinding's parameters, not the lookup
                                                    // order.
                                                    ProgressBar downloadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id = R.id.downloading_progress);
                                                    if (downloadingProgress != null) {
                                                        // fav is cast to CardView in this layout, while
                                                        // bindEpub casts its own fav to ImageView. R.id
                                                        // constants are shared by name across layouts, so
                                                        // each cast only has to match the layout it is used
                                                        // with.
                                                        CardView fav = (CardView) ViewBindings.findChildViewById(view, id = R.id.fav);
                                                        if (fav != null) {
                                                            ImageView heart = (ImageView) ViewBindings.findChildViewById(view, id = R.id.heart);
                                                            if (heart != null) {
                                                                TextView name = (TextView) ViewBindings.findChildViewById(view, id = R.id.name);
                                                                if (name != null) {
                                                                    View nextRect = ViewBindings.findChildViewById(view, id = R.id.next_rect);
                                                                    if (nextRect != null) {
                                                                        TextView percentage = (TextView) ViewBindings.findChildViewById(view, id = R.id.percentage);
                                                                        if (percentage != null) {
                                                                            TextView percentageTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.percentage_tx);
                                                                            if (percentageTx != null) {
                                                                                View prevRect = ViewBindings.findChildViewById(view, id = R.id.prev_rect);
                                                                                if (prevRect != null) {
                                                                                    TextView reading = (TextView) ViewBindings.findChildViewById(view, id = R.id.reading);
                                                                                    if (reading != null) {
                                                                                        // reading_now is a CardView in this layout. bindHome
                                                                                        // casts the same R.id.reading_now to TextView in
                                                                                        // fragment_library, so the type is decided per
                                                                                        // layout file.
                                                                                        CardView readingNow = (CardView) ViewBindings.findChildViewById(view, id = R.id.reading_now);
                                                                                        if (readingNow != null) {
                                                                                            ProgressBar scanningProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id = R.id.scanning_progressBar);
                                                                                            if (scanningProgressBar != null) {
                                                                                                ImageView share = (ImageView) ViewBindings.findChildViewById(view, id = R.id.share);
                                                                                                if (share != null) {
                                                                                                    TextView subject = (TextView) ViewBindings.findChildViewById(view, id = R.id.subject);
                                                                                                    if (subject != null) {
                                                                                                        TextView subjectTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.subject_tx);
                                                                                                        if (subjectTx != null) {
                                                                                                            TextView totalCahpter = (TextView) ViewBindings.findChildViewById(view, id = R.id.total_cahpter);
                                                                                                            if (totalCahpter != null) {
                                                                                                                // The section containers and labels the page's state changes show and hide.
                                                                                                                ProgressBar progressBar = ViewBindings.findChildViewById(view, id = R.id.progress_bar);
                                                                                                                // break missingId leaves the block at once, skipping
                                                                                                                // every closing brace below. The outcome is the same
                                                                                                                // as a failed nested check: id names this lookup and
                                                                                                                // the throw follows.
                                                                                                                if (progressBar == null) break missingId;
                                                                                                                TextView deleteLabel = ViewBindings.findChildViewById(view, id = R.id.delete_label);
                                                                                                                if (deleteLabel == null) break missingId;
                                                                                                                TextView downloadLabel = ViewBindings.findChildViewById(view, id = R.id.download_label);
                                                                                                                if (downloadLabel == null) break missingId;
                                                                                                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id = R.id.content_layout);
                                                                                                                if (contentLayout == null) break missingId;
                                                                                                                ConstraintLayout fileInfoLayout = ViewBindings.findChildViewById(view, id = R.id.file_info_layout);
                                                                                                                if (fileInfoLayout == null) break missingId;
                                                                                                                ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, id = R.id.details_layout);
                                                                                                                if (detailsLayout == null) break missingId;
                                                                                                                ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id = R.id.info_layout);
                                                                                                                if (infoLayout == null) break missingId;
                                                                                                                ConstraintLayout controlsLayout = ViewBindings.findChildViewById(view, id = R.id.controls_layout);
                                                                                                                if (controlsLayout == null) break missingId;
                                                                                                                ConstraintLayout bookInfoLayout = ViewBindings.findChildViewById(view, id = R.id.book_info_layout);
                                                                                                                // book_info_layout is the last required id. Only
                                                                                                                // when it is found is the binding built.
                                                                                                                if (bookInfoLayout == null) break missingId;
                                                                                                                // Thirty-two views follow the root, with
                                                                                                                // bookDetailNative1 as the wrapped ad slot. appBar
                                                                                                                // and artist, though required above, are left out.
                                                                                                                // Reordering these arguments must match
                                                                                                                // ReaderPageBinding's constructor exactly, because
                                                                                                                // many neighbouring parameters share the same type.
                                                                                                                ReaderPageBinding binding = new ReaderPageBinding((ConstraintLayout) view,adView,authorName,back,bookDetailNative1,bookPager,btnStart,delete,downloadingLayout,fav,heart,name,nextRect,percentage,percentageTx,prevRect,reading,readingNow,scanningProgressBar,share,subject,subjectTx,totalCahpter,
                                                                                                                        downloadingProgress,progressBar,deleteLabel,downloadLabel,contentLayout,fileInfoLayout,detailsLayout,infoLayout,controlsLayout,bookInfoLayout);
                                                                                                                target.binding = binding;
                                                                                                                // The view model is requested only after the full
                                                                                                                // binding exists and has been stored.
                                                                                                                target.bookViewModel = parent.bookViewModelProvider.get();
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only from a failed nested check. The flat checks above break out directly
            // and never get here.
            break missingId;
        }
        // Example: if content_layout were absent, every nested check passes, and so do
        // progress_bar, delete_label and download_label. id is then set to R.id.content_layout,
        // the flat break fires, and the name looked up here ends in id/content_layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_bottom_navigation into a NavContainerBinding of the root, the
     * BottomNavigationView and the FrameLayout. This is the shortest chain that has an ad slot:
     * three lookups, in the order ad slot, navigation view, frame.
     */
    @Override
    public final void bindBottomNavigation(BottomNavigationFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_bottom_navigation, null, false);
        int id;
        missingId: {
            View bottomNavigationNative = ViewBindings.findChildViewById(view, id = R.id.bottom_navigation_native);
            if (bottomNavigationNative != null) {
                // bind is called on the ad slot but its result is not stored, and
                // NavContainerBinding has no ad parameter. The bottom_navigation_native id must
                // still exist, or the method throws naming it before the navigation view is even
                // looked up.
                AdContainerBinding.bind(bottomNavigationNative);
                // The cast needs the Material Components BottomNavigationView, so a different
                // navigation widget under this id fails with ClassCastException.
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, id = R.id.bottom_navigation_view);
                if (bottomNavigationView != null) {
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id = R.id.frame_layout);
                    if (frameLayout != null) {
                        // Three arguments in total. The frame_layout FrameLayout is passed as its
                        // own view, next to the navigation view.
                        NavContainerBinding binding = new NavContainerBinding((ConstraintLayout) view,bottomNavigationView,frameLayout);
                        target.binding = binding;
                        // bookViewModel is set only after the three views are bound and the
                        // binding is stored.
                        target.bookViewModel = parent.bookViewModelProvider.get();
                        return;
                    }
                }
            }
            // Every path that reaches this break had one of the three lookups return null.
            break missingId;
        }
        // If only frame_layout is missing, the two earlier lookups succeed, id becomes
        // R.id.frame_layout, and the name ends in id/frame_layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_document into a LibraryBinding. Twenty lookups run from allow_card to
     * see_all_files. Eight of them are required but not passed to the binding: app_bar,
     * document_tx, no_fav_tx, no_file, permission_detial_tx, permission_icon, permission_tx and
     * scroll_layout. The files_navigation_native slot is wrapped partway through the chain.
     */
    @Override
    public final void bindDocument(DocumentFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_document, null, false);
        int id;
        missingId: {
            // allow_card is the first lookup, so a layout without it fails immediately and names
            // id/allow_card.
            CardView allowCard = (CardView) ViewBindings.findChildViewById(view, id = R.id.allow_card);
            if (allowCard != null) {
                ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
                if (appBar != null) {
                    TextView documentTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.document_tx);
                    if (documentTx != null) {
                        RecyclerView downloadRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.download_rec);
                        if (downloadRec != null) {
                            TextView downloads = (TextView) ViewBindings.findChildViewById(view, id = R.id.downloads);
                            if (downloads != null) {
                                View filesNavigationNative = ViewBindings.findChildViewById(view, id = R.id.files_navigation_native);
                                if (filesNavigationNative != null) {
                                    // Wrapped as soon as it is found. The wrapper, not the raw
                                    // View, is the fifth constructor argument.
                                    AdContainerBinding filesNavigationNative1 = AdContainerBinding.bind(filesNavigationNative);
                                    // last_read must be a FloatingActionButton from Material
                                    // Components. bindFavourite and bindHome make the same cast on
                                    // their own layouts.
                                    FloatingActionButton lastRead = (FloatingActionButton) ViewBindings.findChildViewById(view, id = R.id.last_read);
                                    if (lastRead != null) {
                                        TextView myFile = (TextView) ViewBindings.findChildViewById(view, id = R.id.my_file);
                                        if (myFile != null) {
                                            RecyclerView myFileRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.my_file_rec);
                                            if (myFileRec != null) {
                                                TextView noFavTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_fav_tx);
                                                if (noFavTx != null) {
                                                    ImageView noFile = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_file);
                                                    if (noFile != null) {
                                                        ConstraintLayout noFileLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.no_file_layout);
                                                        if (noFileLayout != null) {
                                                            TextView permissionDetialTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.permission_detial_tx);
                                                            if (permissionDetialTx != null) {
                                                                ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.permission_icon);
                                                                if (permissionIcon != null) {
                                                                    ConstraintLayout permissionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.permission_layout);
                                                                    if (permissionLayout != null) {
                                                                        TextView permissionTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.permission_tx);
                                                                        if (permissionTx != null) {
                                                                            // scroll_layout is cast to NestedScrollView here,
                                                                            // while bindHome casts scroll_layout in
                                                                            // fragment_library to ScrollView. Each cast has to
                                                                            // follow its own layout file.
                                                                            NestedScrollView scrollLayout = (NestedScrollView) ViewBindings.findChildViewById(view, id = R.id.scroll_layout);
                                                                            if (scrollLayout != null) {
                                                                                ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search_icon);
                                                                                if (searchIcon != null) {
                                                                                    TextView seeAllDownloads = (TextView) ViewBindings.findChildViewById(view, id = R.id.see_all_downloads);
                                                                                    if (seeAllDownloads != null) {
                                                                                        TextView seeAllFiles = (TextView) ViewBindings.findChildViewById(view, id = R.id.see_all_files);
                                                                                        if (seeAllFiles != null) {
                                                                                            // Twelve views follow the root. permission_layout
                                                                                            // and no_file_layout are passed as containers, while
                                                                                            // the text and icon inside them were only checked
                                                                                            // for presence.
                                                                                            LibraryBinding binding = new LibraryBinding((ConstraintLayout) view,allowCard,downloadRec,downloads,filesNavigationNative1,lastRead,myFile,myFileRec,noFileLayout,permissionLayout,searchIcon,seeAllDownloads,seeAllFiles);
                                                                                            target.binding = binding;
                                                                                            // The view model is fetched only after
                                                                                            // LibraryBinding is stored.
                                                                                            target.bookViewModel = parent.bookViewModelProvider.get();
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every path here had a null result among the twenty lookups.
            break missingId;
        }
        // Example: with everything present except see_all_files, nineteen checks pass and id ends
        // on R.id.see_all_files. The name ends in id/see_all_files and target is left unchanged.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_download into a RefreshListBinding. It has the same shape as bindAllFiles,
     * plus a SwipeRefreshLayout under swipe as the last required lookup and the last constructor
     * argument. Fifteen ids are checked; app_bar, no_download and no_fav_tx must exist but are not
     * passed on.
     */
    @Override
    public final void bindDownload(DownloadFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_download, null, false);
        int id;
        missingId: {
            View allDownloadNative = ViewBindings.findChildViewById(view, id = R.id.all_download_native);
            if (allDownloadNative != null) {
                // The all_download_native slot is the first lookup here, so the wrapper is built
                // before any toolbar view is checked.
                AdContainerBinding allDownloadNative1 = AdContainerBinding.bind(allDownloadNative);
                ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
                if (appBar != null) {
                    ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                    if (back != null) {
                        RecyclerView downloadRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.download_rec);
                        if (downloadRec != null) {
                            ImageView gridIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.grid_ic);
                            if (gridIc != null) {
                                TextView headerTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.header_tx);
                                if (headerTx != null) {
                                    ImageView listIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.list_ic);
                                    if (listIc != null) {
                                        ImageView menu = (ImageView) ViewBindings.findChildViewById(view, id = R.id.menu);
                                        if (menu != null) {
                                            // no_download is required, yet only its container
                                            // no_downloads_layout reaches the binding.
                                            ImageView noDownload = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_download);
                                            if (noDownload != null) {
                                                ConstraintLayout noDownloadsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.no_downloads_layout);
                                                if (noDownloadsLayout != null) {
                                                    TextView noFavTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_fav_tx);
                                                    if (noFavTx != null) {
                                                        ImageView search = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search);
                                                        if (search != null) {
                                                            ImageView selected = (ImageView) ViewBindings.findChildViewById(view, id = R.id.selected);
                                                            if (selected != null) {
                                                                ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.sort_icon);
                                                                if (sortIcon != null) {
                                                                    // swipe is checked last. A layout missing both
                                                                    // sort_icon and swipe therefore reports sort_icon.
                                                                    SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id = R.id.swipe);
                                                                    if (swipe != null) {
                                                                        // Thirteen arguments after the root, with the ad
                                                                        // wrapper first and swipe last, matching
                                                                        // RefreshListBinding's parameters.
                                                                        RefreshListBinding binding = new RefreshListBinding((ConstraintLayout) view,allDownloadNative1,back,downloadRec,gridIc,headerTx,listIc,menu,noDownloadsLayout,search,selected,sortIcon,swipe);
                                                                        target.binding = binding;
                                                                        // Set after the binding, as in the other list
                                                                        // screens.
                                                                        target.bookViewModel = parent.bookViewModelProvider.get();
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after some lookup returned null.
            break missingId;
        }
        // If swipe alone is absent, fourteen checks pass, id becomes R.id.swipe, and the name ends
        // in id/swipe.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_epub into an EpubBinding and, unlike most binders here, leaves bookViewModel
     * unset. Twenty-one ids are required, but only nine reach the binding. The reader_native ad
     * slot is bound and its result dropped. A layout therefore has to keep all twenty-one ids even
     * though the binding exposes fewer.
     */
    @Override
    public final void bindEpub(EpubFragment target) {
        // Detached inflation, as elsewhere. The root must be a ConstraintLayout for the
        // constructor cast.
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_epub, null, false);
        int id;
        missingId: {
            // author_name opens the chain, so it is the id reported when the layout is empty or
            // unrelated.
            TextView authorName = (TextView) ViewBindings.findChildViewById(view, id = R.id.author_name);
            if (authorName != null) {
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                if (back != null) {
                    TextView bookName = (TextView) ViewBindings.findChildViewById(view, id = R.id.book_name);
                    if (bookName != null) {
                        ImageView complete = (ImageView) ViewBindings.findChildViewById(view, id = R.id.complete);
                        if (complete != null) {
                            ImageView darkIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.dark_icon);
                            if (darkIcon != null) {
                                ImageView delete = (ImageView) ViewBindings.findChildViewById(view, id = R.id.delete);
                                if (delete != null) {
                                    ConstraintLayout epubBottom = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.epub_bottom);
                                    if (epubBottom != null) {
                                        ConstraintLayout epubHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.epub_header);
                                        if (epubHeader != null) {
                                            // epub_reader must be a LinearLayoutCompat from
                                            // AppCompat. A platform LinearLayout under this id
                                            // fails the cast.
                                            LinearLayoutCompat epubReader = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id = R.id.epub_reader);
                                            if (epubReader != null) {
                                                ImageView fav = (ImageView) ViewBindings.findChildViewById(view, id = R.id.fav);
                                                if (fav != null) {
                                                    LinearLayoutCompat l1 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id = R.id.l1);
                                                    if (l1 != null) {
                                                        ImageView later = (ImageView) ViewBindings.findChildViewById(view, id = R.id.later);
                                                        if (later != null) {
                                                            ImageView nextChapter = (ImageView) ViewBindings.findChildViewById(view, id = R.id.next_chapter);
                                                            if (nextChapter != null) {
                                                                ImageView nextPage = (ImageView) ViewBindings.findChildViewById(view, id = R.id.next_page);
                                                                if (nextPage != null) {
                                                                    TextView pages = (TextView) ViewBindings.findChildViewById(view, id = R.id.pages);
                                                                    if (pages != null) {
                                                                        ImageView previousPage = (ImageView) ViewBindings.findChildViewById(view, id = R.id.previous_page);
                                                                        if (previousPage != null) {
                                                                            ImageView prevousChapterIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.prevous_chapter_icon);
                                                                            if (prevousChapterIcon != null) {
                                                                                View readerNative = ViewBindings.findChildViewById(view, id = R.id.reader_native);
                                                                                if (readerNative != null) {
                                                                                    // The AdContainerBinding is built and discarded,
                                                                                    // since EpubBinding has no ad parameter.
                                                                                    // reader_native still has to exist, or the method
                                                                                    // throws naming it.
                                                                                    AdContainerBinding.bind(readerNative);
                                                                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id = R.id.seek_bar);
                                                                                    if (seekBar != null) {
                                                                                        ImageView share = (ImageView) ViewBindings.findChildViewById(view, id = R.id.share);
                                                                                        if (share != null) {
                                                                                            ImageView tocIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.toc_icon);
                                                                                            if (tocIcon != null) {
                                                                                                // Nine views follow the root, from complete to
                                                                                                // share, in EpubBinding's parameter order.
                                                                                                // epub_bottom and epub_header are the two
                                                                                                // ConstraintLayouts among them.
                                                                                                EpubBinding binding = new EpubBinding((ConstraintLayout) view,complete,darkIcon,delete,epubBottom,epubHeader,fav,later,seekBar,share);
                                                                                                // This path makes no provider call, so
                                                                                                // target.bookViewModel keeps whatever value it had
                                                                                                // before.
                                                                                                target.binding = binding;
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the twenty-one lookups returned null.
            break missingId;
        }
        // Example: if toc_icon is the only missing id, twenty lookups pass, including the ad bind,
        // and the name ends in id/toc_icon.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_favourite into a FabListBinding. Twelve ids are required; app_bar, no_fav and
     * no_fav_tx are checked but not passed. The last_read FloatingActionButton is one of the
     * passed views, as in bindDocument and bindHome.
     */
    @Override
    public final void bindFavourite(FavouriteFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_favourite, null, false);
        int id;
        missingId: {
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                if (back != null) {
                    // fav_navigation_native is the third lookup. Its wrapper is built before
                    // fav_rec is checked.
                    View favNavigationNative = ViewBindings.findChildViewById(view, id = R.id.fav_navigation_native);
                    if (favNavigationNative != null) {
                        AdContainerBinding favNavigationNative1 = AdContainerBinding.bind(favNavigationNative);
                        RecyclerView favRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.fav_rec);
                        if (favRec != null) {
                            TextView headerTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.header_tx);
                            if (headerTx != null) {
                                // last_read must be a FloatingActionButton in this layout for the
                                // cast to succeed.
                                FloatingActionButton lastRead = (FloatingActionButton) ViewBindings.findChildViewById(view, id = R.id.last_read);
                                if (lastRead != null) {
                                    ImageView menu = (ImageView) ViewBindings.findChildViewById(view, id = R.id.menu);
                                    if (menu != null) {
                                        ImageView noFav = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_fav);
                                        if (noFav != null) {
                                            ConstraintLayout noFavLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.no_fav_layout);
                                            if (noFavLayout != null) {
                                                TextView noFavTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_fav_tx);
                                                if (noFavTx != null) {
                                                    ImageView search = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search);
                                                    if (search != null) {
                                                        ImageView selected = (ImageView) ViewBindings.findChildViewById(view, id = R.id.selected);
                                                        if (selected != null) {
                                                            // Nine views follow the root. The empty state is
                                                            // passed as no_fav_layout only, without its icon or
                                                            // text.
                                                            FabListBinding binding = new FabListBinding((ConstraintLayout) view,back,favNavigationNative1,favRec,headerTx,lastRead,menu,noFavLayout,search,selected);
                                                            target.binding = binding;
                                                            // The view model is set only on this successful
                                                            // path.
                                                            target.bookViewModel = parent.bookViewModelProvider.get();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null among the twelve lookups leads here.
            break missingId;
        }
        // If only selected is missing, eleven checks pass and the name ends in id/selected.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_feature into an ImageListBinding with seven required ids. Only app_bar is
     * checked without being passed on. The rest, with feature_native wrapped as an
     * AdContainerBinding, become the binding's six view arguments.
     */
    @Override
    public final void bindFeatureFragment(FeatureFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_feature, null, false);
        int id;
        missingId: {
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                if (back != null) {
                    View featureNative = ViewBindings.findChildViewById(view, id = R.id.feature_native);
                    if (featureNative != null) {
                        // The wrapped slot is the second argument after the root, between back and
                        // feature_rec.
                        AdContainerBinding featureNative1 = AdContainerBinding.bind(featureNative);
                        RecyclerView featureRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.feature_rec);
                        if (featureRec != null) {
                            ImageView gridIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.grid_ic);
                            if (gridIc != null) {
                                ImageView listIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.list_ic);
                                if (listIc != null) {
                                    // search is the last lookup. If it is the only id absent,
                                    // every earlier view was found and the name ends in id/search.
                                    ImageView search = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search);
                                    if (search != null) {
                                        // Six views follow the root, in the order back, ad
                                        // wrapper, list, grid icon, list icon, search.
                                        ImageListBinding binding = new ImageListBinding((ConstraintLayout) view,back,featureNative1,featureRec,gridIc,listIc,search);
                                        target.binding = binding;
                                        // Assigned after the binding, so a failing provider leaves
                                        // only the binding set.
                                        target.bookViewModel = parent.bookViewModelProvider.get();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the seven lookups returned null.
            break missingId;
        }
        // Resolved from the last id tried, which is the one that was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_feed_back into a ChipFilterBinding and sets no view model. Seventeen ids are
     * required and there is no ad slot. Eight of them are Chips that the binding receives one by
     * one alongside their ChipGroup. cl_header, imageView3, textView35, textView36 and tv_appname
     * are presence checks only.
     */
    @Override
    public final void bindFeedBack(FeedBackFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_feed_back, null, false);
        int id;
        missingId: {
            // Each Chip cast needs the Material Components Chip class. A plain CheckBox or
            // TextView under these ids would throw ClassCastException.
            Chip appNotRespondingChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.app_not_responding_chip);
            if (appNotRespondingChip != null) {
                ImageView backArrowFeedback = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back_arrow_feedback);
                if (backArrowFeedback != null) {
                    // This id is camel-case, chipGroup, unlike the snake_case ids around it. The R
                    // constant carries the layout's exact spelling, so the two must change
                    // together.
                    ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, id = R.id.chipGroup);
                    if (chipGroup != null) {
                        ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.cl_header);
                        if (clHeader != null) {
                            Chip crashChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.crash_chip);
                            if (crashChip != null) {
                                Chip doNTKnowHowToUseChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.don_t_know_how_to_use_chip);
                                if (doNTKnowHowToUseChip != null) {
                                    // feedbackTv is cast to EditText, so the layout has to declare
                                    // an editable field under this id; a plain TextView would fail
                                    // the cast.
                                    EditText feedbackTv = (EditText) ViewBindings.findChildViewById(view, id = R.id.feedbackTv);
                                    if (feedbackTv != null) {
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id = R.id.imageView3);
                                        if (imageView3 != null) {
                                            Chip noTranslationChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.no_translation_chip);
                                            if (noTranslationChip != null) {
                                                Chip othersChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.others_chip);
                                                if (othersChip != null) {
                                                    Chip premiumNotWorkingChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.premium_not_working_chip);
                                                    if (premiumNotWorkingChip != null) {
                                                        TextView submit = (TextView) ViewBindings.findChildViewById(view, id = R.id.submit);
                                                        if (submit != null) {
                                                            Chip suggestionsChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.suggestions_chip);
                                                            if (suggestionsChip != null) {
                                                                TextView textView35 = (TextView) ViewBindings.findChildViewById(view, id = R.id.textView35);
                                                                if (textView35 != null) {
                                                                    TextView textView36 = (TextView) ViewBindings.findChildViewById(view, id = R.id.textView36);
                                                                    if (textView36 != null) {
                                                                        Chip tooMuchAdsChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.too_much_ads_chip);
                                                                        if (tooMuchAdsChip != null) {
                                                                            TextView tvAppname = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_appname);
                                                                            if (tvAppname != null) {
                                                                                // Twelve views follow the root: the eight chips, the
                                                                                // back arrow, the group, the text field and submit,
                                                                                // in ChipFilterBinding's parameter order.
                                                                                ChipFilterBinding binding = new ChipFilterBinding((ConstraintLayout) view,appNotRespondingChip,backArrowFeedback,chipGroup,crashChip,doNTKnowHowToUseChip,feedbackTv,noTranslationChip,othersChip,premiumNotWorkingChip,submit,suggestionsChip,tooMuchAdsChip);
                                                                                target.binding = binding;
                                                                                // No provider call is made here, so
                                                                                // target.bookViewModel is left as it was.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after a null result among the seventeen lookups.
            break missingId;
        }
        // Example: if too_much_ads_chip is missing, fifteen checks pass, id ends on
        // R.id.too_much_ads_chip, and that name is reported even if tv_appname is also absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_feed_back_screen_shot into a FeedBackScreenShotBinding. Twenty-two ids are
     * required and there is no ad slot. email, flow, heading, myScroll, textView29, textView36,
     * textView37 and textView38 must exist but are not passed. The ids here use camel-case names
     * such as appNotResponsive and submitBtn, so the R constants follow that spelling.
     */
    @Override
    public final void bindFeedBackScreenShot(FeedBackScreenShotFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_feed_back_screen_shot, null, false);
        int id;
        missingId: {
            // ads is the first lookup, so it is the id reported when the layout has none of these
            // views.
            TextView ads = (TextView) ViewBindings.findChildViewById(view, id = R.id.ads);
            if (ads != null) {
                TextView appNotResponsive = (TextView) ViewBindings.findChildViewById(view, id = R.id.appNotResponsive);
                if (appNotResponsive != null) {
                    ImageView backFeedback = (ImageView) ViewBindings.findChildViewById(view, id = R.id.backFeedback);
                    if (backFeedback != null) {
                        TextView crash = (TextView) ViewBindings.findChildViewById(view, id = R.id.crash);
                        if (crash != null) {
                            TextView dontKnowUse = (TextView) ViewBindings.findChildViewById(view, id = R.id.dontKnowUse);
                            if (dontKnowUse != null) {
                                // email is an EditText that must be present, though only explain
                                // among the two text fields reaches the binding.
                                EditText email = (EditText) ViewBindings.findChildViewById(view, id = R.id.email);
                                if (email != null) {
                                    EditText explain = (EditText) ViewBindings.findChildViewById(view, id = R.id.explain);
                                    if (explain != null) {
                                        TextView filterNotApplied = (TextView) ViewBindings.findChildViewById(view, id = R.id.filterNotApplied);
                                        if (filterNotApplied != null) {
                                            // flow is a ConstraintLayout Flow helper. Helpers are
                                            // Views in the tree, so findChildViewById finds them
                                            // like any other child.
                                            Flow flow = (Flow) ViewBindings.findChildViewById(view, id = R.id.flow);
                                            if (flow != null) {
                                                TextView functionDisable = (TextView) ViewBindings.findChildViewById(view, id = R.id.functionDisable);
                                                if (functionDisable != null) {
                                                    TextView heading = (TextView) ViewBindings.findChildViewById(view, id = R.id.heading);
                                                    if (heading != null) {
                                                        ScrollView myScroll = (ScrollView) ViewBindings.findChildViewById(view, id = R.id.myScroll);
                                                        if (myScroll != null) {
                                                            TextView premiumNotWorking = (TextView) ViewBindings.findChildViewById(view, id = R.id.premiumNotWorking);
                                                            if (premiumNotWorking != null) {
                                                                TextView submitBtn = (TextView) ViewBindings.findChildViewById(view, id = R.id.submitBtn);
                                                                if (submitBtn != null) {
                                                                    TextView suggestion = (TextView) ViewBindings.findChildViewById(view, id = R.id.suggestion);
                                                                    if (suggestion != null) {
                                                                        TextView textView29 = (TextView) ViewBindings.findChildViewById(view, id = R.id.textView29);
                                                                        if (textView29 != null) {
                                                                            // R.id.textView36 is the same constant bindFeedBack
                                                                            // checks, because ids are shared by name across
                                                                            // layouts. Here it is searched in a different
                                                                            // inflated tree.
                                                                            TextView textView36 = (TextView) ViewBindings.findChildViewById(view, id = R.id.textView36);
                                                                            if (textView36 != null) {
                                                                                TextView textView37 = (TextView) ViewBindings.findChildViewById(view, id = R.id.textView37);
                                                                                if (textView37 != null) {
                                                                                    TextView textView38 = (TextView) ViewBindings.findChildViewById(view, id = R.id.textView38);
                                                                                    if (textView38 != null) {
                                                                                        // uploadScreenShot is a RecyclerView and
                                                                                        // uploadScreenShotClick an ImageView. The two ids
                                                                                        // differ only by suffix, so mixing them up fails the
                                                                                        // cast instead of the null check.
                                                                                        RecyclerView uploadScreenShot = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.uploadScreenShot);
                                                                                        if (uploadScreenShot != null) {
                                                                                            ImageView uploadScreenShotClick = (ImageView) ViewBindings.findChildViewById(view, id = R.id.uploadScreenShotClick);
                                                                                            if (uploadScreenShotClick != null) {
                                                                                                // The layout has a child whose id is literally view.
                                                                                                // The local is view1 because view already holds the
                                                                                                // inflated root, and R.id.view is looked up under
                                                                                                // that root.
                                                                                                View view1 = ViewBindings.findChildViewById(view, id = R.id.view);
                                                                                                if (view1 != null) {
                                                                                                    // Fourteen views follow the root, ending with view1,
                                                                                                    // in FeedBackScreenShotBinding's parameter order.
                                                                                                    FeedBackScreenShotBinding binding = new FeedBackScreenShotBinding((ConstraintLayout) view,ads,appNotResponsive,backFeedback,crash,dontKnowUse,explain,filterNotApplied,functionDisable,premiumNotWorking,submitBtn,suggestion,uploadScreenShot,uploadScreenShotClick,view1);
                                                                                                    target.binding = binding;
                                                                                                    // Unlike bindFeedBack, this screen does receive a
                                                                                                    // view model.
                                                                                                    target.bookViewModel = parent.bookViewModelProvider.get();
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null among the twenty-two lookups leads here.
            break missingId;
        }
        // If only the view id is missing, twenty-one checks pass and the name ends in id/view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds HomeFragment from R.layout.fragment_library, not a home-named layout, into a
     * BookListBinding. Fifteen ids are required; app_bar, classic, ebook_tx, feature and
     * scroll_layout are checked but not passed. Unlike the other binders, the root cast is stored
     * in a local partway through the chain instead of inside the constructor call.
     */
    @Override
    public final void bindHome(HomeFragment target) {
        // Changing which layout HomeFragment shows means changing this resource and the lookups
        // below together; the ids checked are those of fragment_library.
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_library, null, false);
        int id;
        missingId: {
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                TextView classic = (TextView) ViewBindings.findChildViewById(view, id = R.id.classic);
                if (classic != null) {
                    RecyclerView classicRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.classic_rec);
                    if (classicRec != null) {
                        TextView ebookTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.ebook_tx);
                        if (ebookTx != null) {
                            TextView feature = (TextView) ViewBindings.findChildViewById(view, id = R.id.feature);
                            if (feature != null) {
                                RecyclerView featureRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.feature_rec);
                                if (featureRec != null) {
                                    FloatingActionButton lastRead = (FloatingActionButton) ViewBindings.findChildViewById(view, id = R.id.last_read);
                                    if (lastRead != null) {
                                        View libraryNavigationNative = ViewBindings.findChildViewById(view, id = R.id.library_navigation_native);
                                        if (libraryNavigationNative != null) {
                                            // The library_navigation_native slot is wrapped before
                                            // the root cast on the next line.
                                            AdContainerBinding libraryNavigationNative1 = AdContainerBinding.bind(libraryNavigationNative);
                                            // The cast runs after the ad slot is bound and before
                                            // reading_now is looked up. A root that is not a
                                            // ConstraintLayout throws ClassCastException here, so
                                            // any later missing id would not be reported.
                                            ConstraintLayout linearLayout = (ConstraintLayout) view;
                                            // reading_now is a TextView in this layout, while
                                            // bindBookDetail casts the same R.id.reading_now to
                                            // CardView.
                                            TextView readingNow = (TextView) ViewBindings.findChildViewById(view, id = R.id.reading_now);
                                            if (readingNow != null) {
                                                RecyclerView recentRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.recent_rec);
                                                if (recentRec != null) {
                                                    // scroll_layout is a plain ScrollView here, unlike
                                                    // the NestedScrollView that bindDocument expects
                                                    // under the same id.
                                                    ScrollView scrollLayout = (ScrollView) ViewBindings.findChildViewById(view, id = R.id.scroll_layout);
                                                    if (scrollLayout != null) {
                                                        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search_icon);
                                                        if (searchIcon != null) {
                                                            TextView seeAllClassic = (TextView) ViewBindings.findChildViewById(view, id = R.id.see_all_classic);
                                                            if (seeAllClassic != null) {
                                                                TextView seeAllFec = (TextView) ViewBindings.findChildViewById(view, id = R.id.see_all_fec);
                                                                if (seeAllFec != null) {
                                                                    TextView seeAllRec = (TextView) ViewBindings.findChildViewById(view, id = R.id.see_all_rec);
                                                                    if (seeAllRec != null) {
                                                                        // The first argument is the local from the mid-chain
                                                                        // cast; it is the same object as view.
                                                                        BookListBinding binding = new BookListBinding(linearLayout,classicRec,featureRec,lastRead,libraryNavigationNative1,readingNow,recentRec,searchIcon,seeAllClassic,seeAllFec,seeAllRec);
                                                                        target.binding = binding;
                                                                        // Set after the binding, as in the other book
                                                                        // screens.
                                                                        target.bookViewModel = parent.bookViewModelProvider.get();
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; a root-cast failure throws before this
            // point.
            break missingId;
        }
        // Example: if see_all_rec is missing, fourteen checks and the root cast pass, and the name
        // ends in id/see_all_rec.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_language into a ReaderSettingsBinding and sets no view model. The chain
     * checks the appbar container, a back icon, 25 RadioButtons, their RadioGroup, a tick
     * ImageView, a ScrollView and the language_native ad slot: thirty-one ids in all. Every one
     * except appbar is passed on, in the same order as it was looked up.
     */
    @Override
    public final void bindLanguage(LanguageFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_language, null, false);
        int id;
        missingId: {
            // The container id here is appbar, not the app_bar used by the other binders. They are
            // distinct R constants, and renaming one does not affect the other.
            ConstraintLayout appbar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.appbar);
            if (appbar != null) {
                RadioButton ar = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ar);
                if (ar != null) {
                    ImageView backIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back_ic);
                    if (backIc != null) {
                        RadioButton bn = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.bn);
                        if (bn != null) {
                            RadioButton de = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.de);
                            if (de != null) {
                                RadioButton df = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.df);
                                if (df != null) {
                                    RadioButton en = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.en);
                                    if (en != null) {
                                        RadioButton es = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.es);
                                        if (es != null) {
                                            RadioButton fa = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.fa);
                                            if (fa != null) {
                                                RadioButton fr = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.fr);
                                                if (fr != null) {
                                                    RadioButton ga = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ga);
                                                    if (ga != null) {
                                                        RadioButton hi = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.hi);
                                                        if (hi != null) {
                                                            RadioButton in = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.in);
                                                            if (in != null) {
                                                                RadioButton it = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.it);
                                                                if (it != null) {
                                                                    RadioButton ja = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ja);
                                                                    if (ja != null) {
                                                                        RadioButton ko = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ko);
                                                                        if (ko != null) {
                                                                            View languageNative = ViewBindings.findChildViewById(view, id = R.id.language_native);
                                                                            if (languageNative != null) {
                                                                                // The ad slot sits between the RadioButtons in
                                                                                // lookup order. Its wrapper is the sixteenth
                                                                                // constructor argument, matching that position.
                                                                                AdContainerBinding languageNative1 = AdContainerBinding.bind(languageNative);
                                                                                // Each search starts from the root, so lookup order
                                                                                // need not follow nesting. The RadioGroup is checked
                                                                                // after some RadioButtons and before others.
                                                                                RadioGroup languageRadioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id = R.id.language_radio_group);
                                                                                if (languageRadioGroup != null) {
                                                                                    ImageView languageTick = (ImageView) ViewBindings.findChildViewById(view, id = R.id.language_tick);
                                                                                    if (languageTick != null) {
                                                                                        RadioButton ms = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ms);
                                                                                        if (ms != null) {
                                                                                            RadioButton nl = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.nl);
                                                                                            if (nl != null) {
                                                                                                RadioButton pl = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.pl);
                                                                                                if (pl != null) {
                                                                                                    RadioButton pt = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.pt);
                                                                                                    if (pt != null) {
                                                                                                        RadioButton ro = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ro);
                                                                                                        if (ro != null) {
                                                                                                            RadioButton ru = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ru);
                                                                                                            if (ru != null) {
                                                                                                                // scroll_view, snake_case, is a different R constant
                                                                                                                // from the scrollView that bindOnBoarding looks up.
                                                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id = R.id.scroll_view);
                                                                                                                if (scrollView != null) {
                                                                                                                    RadioButton ta = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ta);
                                                                                                                    if (ta != null) {
                                                                                                                        RadioButton th = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.th);
                                                                                                                        if (th != null) {
                                                                                                                            RadioButton tr = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.tr);
                                                                                                                            if (tr != null) {
                                                                                                                                RadioButton ur = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.ur);
                                                                                                                                if (ur != null) {
                                                                                                                                    RadioButton zh = (RadioButton) ViewBindings.findChildViewById(view, id = R.id.zh);
                                                                                                                                    if (zh != null) {
                                                                                                                                        // Thirty arguments follow the root. Adding a
                                                                                                                                        // RadioButton to the layout needs a new lookup here
                                                                                                                                        // and a matching ReaderSettingsBinding parameter;
                                                                                                                                        // without them the new button is never bound.
                                                                                                                                        ReaderSettingsBinding binding = new ReaderSettingsBinding((ConstraintLayout) view,ar,backIc,bn,de,df,en,es,fa,fr,ga,hi,in,it,ja,ko,languageNative1,languageRadioGroup,languageTick,ms,nl,pl,pt,ro,ru,scrollView,ta,th,tr,ur,zh);
                                                                                                                                        target.binding = binding;
                                                                                                                                        // Returns without touching target.bookViewModel.
                                                                                                                                        return;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null among the thirty-one lookups leads here.
            break missingId;
        }
        // If zh alone is missing, thirty checks pass and the name ends in id/zh.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_classic into a GalleryBinding. Eleven ids are required, yet the binding takes
     * only back, the wrapped classic_native slot, classic_rec, grid_ic, list_ic and search.
     * app_bar, edit_close, filter_search, search_card and search_edit are presence checks.
     */
    @Override
    public final void bindClassic(ClassicFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_classic, null, false);
        int id;
        missingId: {
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                if (back != null) {
                    View classicNative = ViewBindings.findChildViewById(view, id = R.id.classic_native);
                    if (classicNative != null) {
                        // Wrapped before classic_rec is looked up; the wrapper is the second
                        // argument after the root.
                        AdContainerBinding classicNative1 = AdContainerBinding.bind(classicNative);
                        RecyclerView classicRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.classic_rec);
                        if (classicRec != null) {
                            // edit_close and filter_search are ImageButtons here, matching the
                            // casts in bindOnlineBook, bindSearchFile and bindSearchOnline.
                            ImageButton editClose = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.edit_close);
                            if (editClose != null) {
                                ImageButton filterSearch = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.filter_search);
                                if (filterSearch != null) {
                                    ImageView gridIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.grid_ic);
                                    if (gridIc != null) {
                                        ImageView listIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.list_ic);
                                        if (listIc != null) {
                                            ImageView search = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search);
                                            if (search != null) {
                                                CardView searchCard = (CardView) ViewBindings.findChildViewById(view, id = R.id.search_card);
                                                if (searchCard != null) {
                                                    EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, id = R.id.search_edit);
                                                    if (searchEdit != null) {
                                                        // Six views follow the root. The search field
                                                        // checked last is not among them.
                                                        GalleryBinding binding = new GalleryBinding((ConstraintLayout) view,back,classicNative1,classicRec,gridIc,listIc,search);
                                                        target.binding = binding;
                                                        // Set after the binding, on the success path only.
                                                        target.bookViewModel = parent.bookViewModelProvider.get();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after a null result among the eleven lookups.
            break missingId;
        }
        // Example: if search_edit is missing, ten checks pass, id ends on R.id.search_edit, and
        // that name is reported even though the binding would not have used it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_on_boarding into an OnBoardingBinding of four views: the wrapped bannerView
     * slot, dark_layout, light_layout and next. Nine ids are required; app_bar, dark_tx, light_tx,
     * scrollView and theme_text are checked only for presence.
     */
    @Override
    public final void bindOnBoarding(OnBoardingFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_on_boarding, null, false);
        int id;
        missingId: {
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                // bannerView is camel-case in R and is bound as an ad container, just like the
                // _native slots in other layouts.
                View bannerView = ViewBindings.findChildViewById(view, id = R.id.bannerView);
                if (bannerView != null) {
                    AdContainerBinding bannerView1 = AdContainerBinding.bind(bannerView);
                    // dark_layout is cast to CardView and light_layout to ConstraintLayout.
                    // Swapping those container types in the layout would throw ClassCastException
                    // instead of the missing-view error.
                    CardView darkLayout = (CardView) ViewBindings.findChildViewById(view, id = R.id.dark_layout);
                    if (darkLayout != null) {
                        TextView darkTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.dark_tx);
                        if (darkTx != null) {
                            ConstraintLayout lightLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.light_layout);
                            if (lightLayout != null) {
                                TextView lightTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.light_tx);
                                if (lightTx != null) {
                                    TextView next = (TextView) ViewBindings.findChildViewById(view, id = R.id.next);
                                    if (next != null) {
                                        // scrollView, a different id from the scroll_view of
                                        // bindLanguage.
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id = R.id.scrollView);
                                        if (scrollView != null) {
                                            TextView themeText = (TextView) ViewBindings.findChildViewById(view, id = R.id.theme_text);
                                            if (themeText != null) {
                                                // Four views follow the root, in OnBoardingBinding's
                                                // parameter order.
                                                OnBoardingBinding binding = new OnBoardingBinding((ConstraintLayout) view,bannerView1,darkLayout,lightLayout,next);
                                                target.binding = binding;
                                                // The view model is fetched after the binding is
                                                // stored.
                                                target.bookViewModel = parent.bookViewModelProvider.get();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the nine lookups returned null.
            break missingId;
        }
        // If theme_text alone is missing, eight checks pass and the name ends in id/theme_text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates fragment_online_book into a SearchBarBinding only. There is no ad container, and
     * bookViewModel is not set.
     */
    @Override
    public final void bindOnlineBook(OnlineBookFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_online_book, null, false);
        int id;
        missingId: {
            // Eleven ids are required, starting with back. As elsewhere, the first missing one in
            // this order is the one reported.
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
            if (back != null) {
                ImageButton editClose = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.edit_close);
                if (editClose != null) {
                    ImageView noBookIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_book_icon);
                    if (noBookIcon != null) {
                        // progressOnline is required but not passed to SearchBarBinding.

                        TextView onlineBook = (TextView) ViewBindings.findChildViewById(view, id = R.id.online_book);
                        if (onlineBook != null) {
                            RecyclerView onlineRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.online_rec);
                            if (onlineRec != null) {
                                ProgressBar progressOnline = (ProgressBar) ViewBindings.findChildViewById(view, id = R.id.progress_online);
                                if (progressOnline != null) {
                                    CardView searchCard = (CardView) ViewBindings.findChildViewById(view, id = R.id.search_card);
                                    if (searchCard != null) {
                                        EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, id = R.id.search_edit);
                                        if (searchEdit != null) {
                                            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search_icon);
                                            if (searchIcon != null) {
                                                // search_text must be an ImageButton in the layout,
                                                // since this cast requires that class.
                                                ImageButton searchText = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.search_text);
                                                if (searchText != null) {
                                                    ImageView sortIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.sort_icon);
                                                    if (sortIcon != null) {
                                                        // onlineBook is found fourth but passed last;
                                                        // argument positions follow SearchBarBinding's
                                                        // constructor.
                                                        SearchBarBinding binding = new SearchBarBinding((ConstraintLayout) view,back,editClose,noBookIcon,onlineRec,searchCard,searchEdit,searchIcon,searchText,sortIcon,onlineBook);
                                                        target.binding = binding;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after a null result among the eleven lookups.
            break missingId;
        }
        // Example: if progress_online is missing, five checks pass, id ends on
        // R.id.progress_online, and that id is reported even though the binding never receives the
        // progress bar.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_pdf_reader into a PdfReaderBinding built around a PDFView. Eighteen ids are
     * required; option, toc_app_bar, toc_done and toc_heading must exist but are not passed.
     * bottom_sheet is passed as a plain View, so any view type under that id is accepted.
     */
    @Override
    public final void bindPdfReader(PdfReader target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_pdf_reader, null, false);
        int id;
        missingId: {
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
            if (back != null) {
                TextView bookName = (TextView) ViewBindings.findChildViewById(view, id = R.id.book_name);
                if (bookName != null) {
                    // No cast here, so bottom_sheet can be any View subclass; only its presence is
                    // enforced.
                    View bottomSheet = ViewBindings.findChildViewById(view, id = R.id.bottom_sheet);
                    if (bottomSheet != null) {
                        ImageView demoClose = (ImageView) ViewBindings.findChildViewById(view, id = R.id.demo_close);
                        if (demoClose != null) {
                            ConstraintLayout demoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.demo_layout);
                            if (demoLayout != null) {
                                // epub_header is a ConstraintLayout in this layout, the same type
                                // bindEpub expects for it in fragment_epub.
                                ConstraintLayout epubHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.epub_header);
                                if (epubHeader != null) {
                                    TextView noAvailable = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_available);
                                    if (noAvailable != null) {
                                        TextView option = (TextView) ViewBindings.findChildViewById(view, id = R.id.option);
                                        if (option != null) {
                                            ProgressBar pdfLoading = (ProgressBar) ViewBindings.findChildViewById(view, id = R.id.pdf_loading);
                                            if (pdfLoading != null) {
                                                // pdf_reader must be the imported PDFView. A plain
                                                // View or another PDF widget under this id fails the
                                                // cast.
                                                PDFView pdfReader = (PDFView) ViewBindings.findChildViewById(view, id = R.id.pdf_reader);
                                                if (pdfReader != null) {
                                                    View readerNative = ViewBindings.findChildViewById(view, id = R.id.reader_native);
                                                    if (readerNative != null) {
                                                        // reader_native is the same ad slot id that bindEpub
                                                        // uses, but here its AdContainerBinding is kept and
                                                        // passed on.
                                                        AdContainerBinding readerNative1 = AdContainerBinding.bind(readerNative);
                                                        ImageView share = (ImageView) ViewBindings.findChildViewById(view, id = R.id.share);
                                                        if (share != null) {
                                                            ConstraintLayout tocAppBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.toc_app_bar);
                                                            if (tocAppBar != null) {
                                                                ImageView tocBack = (ImageView) ViewBindings.findChildViewById(view, id = R.id.toc_back);
                                                                if (tocBack != null) {
                                                                    TextView tocDone = (TextView) ViewBindings.findChildViewById(view, id = R.id.toc_done);
                                                                    if (tocDone != null) {
                                                                        TextView tocHeading = (TextView) ViewBindings.findChildViewById(view, id = R.id.toc_heading);
                                                                        if (tocHeading != null) {
                                                                            ConstraintLayout tocLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.toc_layout);
                                                                            if (tocLayout != null) {
                                                                                RecyclerView tocRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.toc_rec);
                                                                                if (tocRec != null) {
                                                                                    // Fourteen views follow the root, with the ad
                                                                                    // wrapper between pdf_reader and share.
                                                                                    PdfReaderBinding binding = new PdfReaderBinding((ConstraintLayout) view,back,bookName,bottomSheet,demoClose,demoLayout,epubHeader,noAvailable,pdfLoading,pdfReader,readerNative1,share,tocBack,tocLayout,tocRec);
                                                                                    target.binding = binding;
                                                                                    // Set after the binding is stored.
                                                                                    target.bookViewModel = parent.bookViewModelProvider.get();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null among the eighteen lookups leads here.
            break missingId;
        }
        // If toc_rec alone is missing, seventeen checks pass and the name ends in id/toc_rec.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_premium into a PremiumBinding and sets no view model. Twenty ids are
     * required, from b1 to yearly_card, and there is no ad slot. Only nine of them reach the
     * binding, among them back_icon, get_premium, monthly_card, skip and yearly_card. The rest are
     * presence checks.
     */
    @Override
    public final void bindPremium(PremiumFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_premium, null, false);
        int id;
        missingId: {
            // b1 is the first lookup, so a layout missing it throws before anything else is
            // checked.
            Button b1 = (Button) ViewBindings.findChildViewById(view, id = R.id.b1);
            if (b1 != null) {
                // From here on, the local b2 takes precedence over the package b2 in any qualified
                // name such as ViewBindings. The lookups use the imported simple name ViewBindings, so they are
                // unaffected.
                Button b2 = (Button) ViewBindings.findChildViewById(view, id = R.id.b2);
                if (b2 != null) {
                    ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back_icon);
                    if (backIcon != null) {
                        ImageView dPic = (ImageView) ViewBindings.findChildViewById(view, id = R.id.d_pic);
                        if (dPic != null) {
                            Guideline g1 = (Guideline) ViewBindings.findChildViewById(view, id = R.id.g1);
                            if (g1 != null) {
                                CardView getPremium = (CardView) ViewBindings.findChildViewById(view, id = R.id.get_premium);
                                if (getPremium != null) {
                                    TextView member = (TextView) ViewBindings.findChildViewById(view, id = R.id.member);
                                    if (member != null) {
                                        // monthly_card and yearly_card are both ConstraintLayouts,
                                        // while get_premium is a CardView; each cast follows the
                                        // layout.
                                        ConstraintLayout monthlyCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.monthly_card);
                                        if (monthlyCard != null) {
                                            LinearLayoutCompat plan = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id = R.id.plan);
                                            if (plan != null) {
                                                TextView policy = (TextView) ViewBindings.findChildViewById(view, id = R.id.policy);
                                                if (policy != null) {
                                                    TextView skip = (TextView) ViewBindings.findChildViewById(view, id = R.id.skip);
                                                    if (skip != null) {
                                                        TextView tx1 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx1);
                                                        if (tx1 != null) {
                                                            TextView tx2 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx2);
                                                            if (tx2 != null) {
                                                                TextView tx3 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx3);
                                                                if (tx3 != null) {
                                                                    TextView tx4 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx4);
                                                                    if (tx4 != null) {
                                                                        TextView tx5 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx5);
                                                                        if (tx5 != null) {
                                                                            TextView tx6 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx6);
                                                                            if (tx6 != null) {
                                                                                TextView tx7 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx7);
                                                                                if (tx7 != null) {
                                                                                    TextView tx8 = (TextView) ViewBindings.findChildViewById(view, id = R.id.tx8);
                                                                                    if (tx8 != null) {
                                                                                        ConstraintLayout yearlyCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.yearly_card);
                                                                                        if (yearlyCard != null) {
                                                                                            // Nine views follow the root, in PremiumBinding's
                                                                                            // parameter order.
                                                                                            PremiumBinding binding = new PremiumBinding((ConstraintLayout) view,backIcon,getPremium,monthlyCard,skip,tx4,tx5,tx7,tx8,yearlyCard);
                                                                                            target.binding = binding;
                                                                                            // No provider call here; target.bookViewModel stays
                                                                                            // as it was.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the twenty lookups returned null.
            break missingId;
        }
        // If yearly_card alone is missing, nineteen checks pass and the name ends in
        // id/yearly_card.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_recent into a RecentBinding. Thirteen ids are required; app_bar, no_fav_tx
     * and no_recent are checked but not passed. Unlike bindAllFiles and bindDownload, there is no
     * sort_icon lookup.
     */
    @Override
    public final void bindRecent(RecentFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_recent, null, false);
        int id;
        missingId: {
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                if (back != null) {
                    ImageView gridIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.grid_ic);
                    if (gridIc != null) {
                        TextView headerTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.header_tx);
                        if (headerTx != null) {
                            ImageView listIc = (ImageView) ViewBindings.findChildViewById(view, id = R.id.list_ic);
                            if (listIc != null) {
                                ImageView menu = (ImageView) ViewBindings.findChildViewById(view, id = R.id.menu);
                                if (menu != null) {
                                    TextView noFavTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_fav_tx);
                                    if (noFavTx != null) {
                                        ImageView noRecent = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_recent);
                                        if (noRecent != null) {
                                            ConstraintLayout noRecentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.no_recent_layout);
                                            if (noRecentLayout != null) {
                                                View recentNative = ViewBindings.findChildViewById(view, id = R.id.recent_native);
                                                if (recentNative != null) {
                                                    // The ad slot is wrapped late in this chain, after
                                                    // the empty-state views, so AdContainerBinding.bind
                                                    // only runs once those are found.
                                                    AdContainerBinding recentNative1 = AdContainerBinding.bind(recentNative);
                                                    RecyclerView recentRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.recent_rec);
                                                    if (recentRec != null) {
                                                        ImageView search = (ImageView) ViewBindings.findChildViewById(view, id = R.id.search);
                                                        if (search != null) {
                                                            ImageView selected = (ImageView) ViewBindings.findChildViewById(view, id = R.id.selected);
                                                            if (selected != null) {
                                                                // Ten views follow the root. The ad wrapper sits
                                                                // between no_recent_layout and recent_rec, as in the
                                                                // lookup order.
                                                                RecentBinding binding = new RecentBinding((ConstraintLayout) view,back,gridIc,headerTx,listIc,menu,noRecentLayout,recentNative1,recentRec,search,selected);
                                                                target.binding = binding;
                                                                // Set after the binding, on the success path only.
                                                                target.bookViewModel = parent.bookViewModelProvider.get();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null among the thirteen lookups leads here.
            break missingId;
        }
        // Example: if recent_native is missing, nine checks pass, no bind call happens, and the
        // name ends in id/recent_native.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_search_file into a ListItemBinding. Eleven ids are required and six views
     * reach the binding. app_bar, edit_close, no_fav_tx, no_file and search_card are presence
     * checks.
     */
    @Override
    public final void bindSearchFile(SearchFileFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_search_file, null, false);
        int id;
        missingId: {
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                if (back != null) {
                    ImageButton editClose = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.edit_close);
                    if (editClose != null) {
                        // filter_search is found fourth but passed last.
                        ImageButton filterSearch = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.filter_search);
                        if (filterSearch != null) {
                            TextView noFavTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_fav_tx);
                            if (noFavTx != null) {
                                ImageView noFile = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_file);
                                if (noFile != null) {
                                    ConstraintLayout noSearchLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.no_search_layout);
                                    if (noSearchLayout != null) {
                                        CardView searchCard = (CardView) ViewBindings.findChildViewById(view, id = R.id.search_card);
                                        if (searchCard != null) {
                                            EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, id = R.id.search_edit);
                                            if (searchEdit != null) {
                                                RecyclerView searchFilesRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.search_files_rec);
                                                if (searchFilesRec != null) {
                                                    // search_native is the last lookup, so its
                                                    // AdContainerBinding is built only after every other
                                                    // id has been found.
                                                    View searchNative = ViewBindings.findChildViewById(view, id = R.id.search_native);
                                                    if (searchNative != null) {
                                                        AdContainerBinding searchNative1 = AdContainerBinding.bind(searchNative);
                                                        // Six views follow the root. The order back, empty
                                                        // layout, search field, list, ad wrapper, filter
                                                        // button follows ListItemBinding's parameters.
                                                        ListItemBinding binding = new ListItemBinding((ConstraintLayout) view,back,noSearchLayout,searchEdit,searchFilesRec,searchNative1,filterSearch);
                                                        target.binding = binding;
                                                        // Set after the binding is stored.
                                                        target.bookViewModel = parent.bookViewModelProvider.get();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the eleven lookups returned null.
            break missingId;
        }
        // If search_native alone is missing, ten checks pass and the name ends in
        // id/search_native.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_search_online into a TagFilterBinding through the deepest chain in the class:
     * forty-five ids, of which twenty-two reach the binding. It is the only binder that passes
     * app_bar on. The author, genre and language CheckBoxes are required but stay out of the
     * binding, which keeps each group's arrow, chip and layout instead.
     */
    @Override
    public final void bindSearchOnline(SearchOnlineFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_search_online, null, false);
        int id;
        missingId: {
            // app_bar is both the first check and the first binding argument after the root.
            ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_bar);
            if (appBar != null) {
                // author1 to author4, genre1 to genre4, language1 to language4, authorEdit,
                // authorTx, chipLayout, dateTx, editClose, filterBar, genreTx,
                // languageTx, noFavTx, noFile and searchCard are required but not passed to
                // TagFilterBinding.
                CheckBox author1 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.author1);
                if (author1 != null) {
                    CheckBox author2 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.author2);
                    if (author2 != null) {
                        CheckBox author3 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.author3);
                        if (author3 != null) {
                            CheckBox author4 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.author4);
                            if (author4 != null) {
                                ImageView authorArrow = (ImageView) ViewBindings.findChildViewById(view, id = R.id.author_arrow);
                                if (authorArrow != null) {
                                    CardView authorCard = (CardView) ViewBindings.findChildViewById(view, id = R.id.author_card);
                                    if (authorCard != null) {
                                        // Each group's chip is a Material Components Chip; the
                                        // three chip casts must match the layout.
                                        Chip authorChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.author_chip);
                                        if (authorChip != null) {
                                            EditText authorEdit = (EditText) ViewBindings.findChildViewById(view, id = R.id.author_edit);
                                            if (authorEdit != null) {
                                                ConstraintLayout authorLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.author_layout);
                                                if (authorLayout != null) {
                                                    TextView authorTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.author_tx);
                                                    if (authorTx != null) {
                                                        ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
                                                        if (back != null) {
                                                            ConstraintLayout chipLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.chip_layout);
                                                            if (chipLayout != null) {
                                                                Chip dateChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.date_chip);
                                                                if (dateChip != null) {
                                                                    TextView dateTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.date_tx);
                                                                    if (dateTx != null) {
                                                                        TextView doneTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.done_tx);
                                                                        if (doneTx != null) {
                                                                            ImageButton editClose = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.edit_close);
                                                                            if (editClose != null) {
                                                                                ImageView filterBack = (ImageView) ViewBindings.findChildViewById(view, id = R.id.filter_back);
                                                                                if (filterBack != null) {
                                                                                    // filter_bar and filter_layout are separate ids, and
                                                                                    // only filter_layout is passed.
                                                                                    ConstraintLayout filterBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.filter_bar);
                                                                                    if (filterBar != null) {
                                                                                        ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.filter_layout);
                                                                                        if (filterLayout != null) {
                                                                                            ImageButton filterSearch = (ImageButton) ViewBindings.findChildViewById(view, id = R.id.filter_search);
                                                                                            if (filterSearch != null) {
                                                                                                CheckBox genre1 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.genre1);
                                                                                                if (genre1 != null) {
                                                                                                    CheckBox genre2 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.genre2);
                                                                                                    if (genre2 != null) {
                                                                                                        CheckBox genre3 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.genre3);
                                                                                                        if (genre3 != null) {
                                                                                                            CheckBox genre4 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.genre4);
                                                                                                            if (genre4 != null) {
                                                                                                                ImageView genreArrow = (ImageView) ViewBindings.findChildViewById(view, id = R.id.genre_arrow);
                                                                                                                if (genreArrow != null) {
                                                                                                                    Chip genreChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.genre_chip);
                                                                                                                    if (genreChip != null) {
                                                                                                                        ConstraintLayout genreLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.genre_layout);
                                                                                                                        if (genreLayout != null) {
                                                                                                                            TextView genreTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.genre_tx);
                                                                                                                            if (genreTx != null) {
                                                                                                                                TextView headerTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.header_tx);
                                                                                                                                if (headerTx != null) {
                                                                                                                                    CheckBox language1 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.language1);
                                                                                                                                    if (language1 != null) {
                                                                                                                                        CheckBox language2 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.language2);
                                                                                                                                        if (language2 != null) {
                                                                                                                                            CheckBox language3 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.language3);
                                                                                                                                            if (language3 != null) {
                                                                                                                                                CheckBox language4 = (CheckBox) ViewBindings.findChildViewById(view, id = R.id.language4);
                                                                                                                                                if (language4 != null) {
                                                                                                                                                    ImageView languageArrow = (ImageView) ViewBindings.findChildViewById(view, id = R.id.language_arrow);
                                                                                                                                                    if (languageArrow != null) {
                                                                                                                                                        Chip languageChip = (Chip) ViewBindings.findChildViewById(view, id = R.id.language_chip);
                                                                                                                                                        if (languageChip != null) {
                                                                                                                                                            ConstraintLayout languageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.language_layout);
                                                                                                                                                            if (languageLayout != null) {
                                                                                                                                                                TextView languageTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.language_tx);
                                                                                                                                                                if (languageTx != null) {
                                                                                                                                                                    TextView noFavTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.no_fav_tx);
                                                                                                                                                                    if (noFavTx != null) {
                                                                                                                                                                        ImageView noFile = (ImageView) ViewBindings.findChildViewById(view, id = R.id.no_file);
                                                                                                                                                                        if (noFile != null) {
                                                                                                                                                                            ConstraintLayout noSearchLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.no_search_layout);
                                                                                                                                                                            if (noSearchLayout != null) {
                                                                                                                                                                                View onlineSearchNative = ViewBindings.findChildViewById(view, id = R.id.online_search_native);
                                                                                                                                                                                if (onlineSearchNative != null) {
                                                                                                                                                                                    // online_search_native is wrapped only after
                                                                                                                                                                                    // forty-one lookups have succeeded.
                                                                                                                                                                                    AdContainerBinding onlineSearchNative1 = AdContainerBinding.bind(onlineSearchNative);
                                                                                                                                                                                    CardView searchCard = (CardView) ViewBindings.findChildViewById(view, id = R.id.search_card);
                                                                                                                                                                                    if (searchCard != null) {
                                                                                                                                                                                        EditText searchEdit = (EditText) ViewBindings.findChildViewById(view, id = R.id.search_edit);
                                                                                                                                                                                        if (searchEdit != null) {
                                                                                                                                                                                            RecyclerView searchOnlineRec = (RecyclerView) ViewBindings.findChildViewById(view, id = R.id.search_online_rec);
                                                                                                                                                                                            if (searchOnlineRec != null) {
                                                                                                                                                                                                // Twenty-two views follow the root. headerTx is
                                                                                                                                                                                                // looked up in the middle of the chain but passed
                                                                                                                                                                                                // last.
                                                                                                                                                                                                TagFilterBinding binding = new TagFilterBinding((ConstraintLayout) view,appBar,authorArrow,authorCard,authorChip,authorLayout,back,dateChip,doneTx,filterBack,filterLayout,filterSearch,genreArrow,genreChip,genreLayout,languageArrow,languageChip,languageLayout,noSearchLayout,onlineSearchNative1,searchEdit,searchOnlineRec,headerTx);
                                                                                                                                                                                                target.binding = binding;
                                                                                                                                                                                                // The view model is fetched after the binding is
                                                                                                                                                                                                // stored.
                                                                                                                                                                                                target.bookViewModel = parent.bookViewModelProvider.get();
                                                                                                                                                                                                return;
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached after a null result anywhere among the forty-five lookups.
            break missingId;
        }
        // Example: with every author view present but genre3 missing, twenty-three lookups pass,
        // id ends on R.id.genre3, and the name ends in id/genre3.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_setting into a SettingsBinding. Twenty-one ids are required, and ten of them
     * reach the binding. The setting_navigation_native ad slot is bound and its result dropped.
     */
    @Override
    public final void bindSetting(SettingFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_setting, null, false);
        int id;
        missingId: {
            // The id starts with a capital letter, Night_mode_layout. R constants keep the
            // resource name's case, so the layout must use that exact spelling.
            ConstraintLayout nightModeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.Night_mode_layout);
            if (nightModeLayout != null) {
                TextView access = (TextView) ViewBindings.findChildViewById(view, id = R.id.access);
                if (access != null) {
                    ConstraintLayout appLanLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.app_lan_layout);
                    if (appLanLayout != null) {
                        ConstraintLayout clearCacheLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.clear_cache_layout);
                        if (clearCacheLayout != null) {
                            ImageView diamond = (ImageView) ViewBindings.findChildViewById(view, id = R.id.diamond);
                            if (diamond != null) {
                                // fav_toggle must be an AppCompat SwitchCompat; a platform Switch
                                // under this id fails the cast.
                                SwitchCompat favToggle = (SwitchCompat) ViewBindings.findChildViewById(view, id = R.id.fav_toggle);
                                if (favToggle != null) {
                                    ConstraintLayout feedBackLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.feed_back_layout);
                                    if (feedBackLayout != null) {
                                        TextView general = (TextView) ViewBindings.findChildViewById(view, id = R.id.general);
                                        if (general != null) {
                                            // general_l and other_l are cast to the platform
                                            // LinearLayout, so the layout must declare that class
                                            // or a subclass for them.
                                            LinearLayout generalL = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.general_l);
                                            if (generalL != null) {
                                                ImageView go = (ImageView) ViewBindings.findChildViewById(view, id = R.id.go);
                                                if (go != null) {
                                                    ConstraintLayout languageLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.language_layout);
                                                    if (languageLayout != null) {
                                                        TextView other = (TextView) ViewBindings.findChildViewById(view, id = R.id.other);
                                                        if (other != null) {
                                                            LinearLayout otherL = (LinearLayout) ViewBindings.findChildViewById(view, id = R.id.other_l);
                                                            if (otherL != null) {
                                                                ConstraintLayout premiumCard = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.premium_card);
                                                                if (premiumCard != null) {
                                                                    ConstraintLayout privacyPolicyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.privacy_policy_layout);
                                                                    if (privacyPolicyLayout != null) {
                                                                        ConstraintLayout rateUsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.rate_us_layout);
                                                                        if (rateUsLayout != null) {
                                                                            View settingNavigationNative = ViewBindings.findChildViewById(view, id = R.id.setting_navigation_native);
                                                                            if (settingNavigationNative != null) {
                                                                                // bind runs and its result is discarded, since
                                                                                // SettingsBinding has no ad parameter. The slot
                                                                                // still has to exist.
                                                                                AdContainerBinding.bind(settingNavigationNative);
                                                                                ScrollView settingScroll = (ScrollView) ViewBindings.findChildViewById(view, id = R.id.setting_scroll);
                                                                                if (settingScroll != null) {
                                                                                    TextView settingTx = (TextView) ViewBindings.findChildViewById(view, id = R.id.setting_tx);
                                                                                    if (settingTx != null) {
                                                                                        ConstraintLayout shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.share_layout);
                                                                                        if (shareLayout != null) {
                                                                                            TextView upgradePro = (TextView) ViewBindings.findChildViewById(view, id = R.id.upgrade_pro);
                                                                                            if (upgradePro != null) {
                                                                                                // Ten views follow the root. The row containers are
                                                                                                // passed, while the headings, scroll view and
                                                                                                // upgrade text are only checked for presence.
                                                                                                SettingsBinding binding = new SettingsBinding((ConstraintLayout) view,nightModeLayout,clearCacheLayout,favToggle,feedBackLayout,go,languageLayout,premiumCard,privacyPolicyLayout,rateUsLayout,shareLayout);
                                                                                                target.binding = binding;
                                                                                                // Set after the binding is stored.
                                                                                                target.bookViewModel = parent.bookViewModelProvider.get();
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null among the twenty-one lookups leads here.
            break missingId;
        }
        // If upgrade_pro alone is missing, twenty checks pass and the name ends in id/upgrade_pro.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_show_cover into an ImageViewerBinding of back and cover. Four ids are
     * required; card and cover_layout are presence checks.
     */
    @Override
    public final void bindShowCover(ShowCoverFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_show_cover, null, false);
        int id;
        missingId: {
            ImageView back = (ImageView) ViewBindings.findChildViewById(view, id = R.id.back);
            if (back != null) {
                CardView card = (CardView) ViewBindings.findChildViewById(view, id = R.id.card);
                if (card != null) {
                    // cover must be the app's ZoomAbleImageView, not a plain ImageView, or the
                    // cast throws.
                    ZoomAbleImageView cover = (ZoomAbleImageView) ViewBindings.findChildViewById(view, id = R.id.cover);
                    if (cover != null) {
                        ConstraintLayout coverLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.cover_layout);
                        if (coverLayout != null) {
                            // Two views follow the root, in ImageViewerBinding's parameter order.
                            ImageViewerBinding binding = new ImageViewerBinding((ConstraintLayout) view,back,cover);
                            target.binding = binding;
                            // The provided instance is requested but not kept by this fragment.
                            parent.bookViewModelProvider.get();
                            return;
                        }
                    }
                }
            }
            // Reached when any of the four lookups returned null.
            break missingId;
        }
        // If cover_layout alone is missing, three checks pass and the name ends in
        // id/cover_layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds fragment_splash into a LoadingBinding of lets_start, progress and the wrapped
     * splash_native slot. Five ids are required; app_name and splash_icon are checked but not
     * passed.
     */
    @Override
    public final void bindSplash(SplashFragment target) {
        View view = ((MainActivity) contextHolder.activity).getLayoutInflater().inflate(R.layout.fragment_splash, null, false);
        int id;
        missingId: {
            TextView appName = (TextView) ViewBindings.findChildViewById(view, id = R.id.app_name);
            if (appName != null) {
                TextView letsStart = (TextView) ViewBindings.findChildViewById(view, id = R.id.lets_start);
                if (letsStart != null) {
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id = R.id.progress);
                    if (progress != null) {
                        ImageView splashIcon = (ImageView) ViewBindings.findChildViewById(view, id = R.id.splash_icon);
                        if (splashIcon != null) {
                            // splash_native is the last lookup, so its wrapper is built only after
                            // the other four are found.
                            View splashNative = ViewBindings.findChildViewById(view, id = R.id.splash_native);
                            if (splashNative != null) {
                                AdContainerBinding splashNative1 = AdContainerBinding.bind(splashNative);
                                // Three views follow the root, with the ad wrapper last.
                                LoadingBinding binding = new LoadingBinding((ConstraintLayout) view,letsStart,progress,splashNative1);
                                target.binding = binding;
                                // Set after the binding, on the success path only.
                                target.bookViewModel = parent.bookViewModelProvider.get();
                                return;
                            }
                        }
                    }
                }
            }
            // Reached when any of the five lookups returned null.
            break missingId;
        }
        // If app_name is missing, it is the first lookup, so id still holds R.id.app_name and the
        // name ends in id/app_name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
