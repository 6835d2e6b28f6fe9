/*
 * Routes Hilt's per-fragment injection calls to one abstract bind method per fragment class,
 * leaving a subclass to supply the actual injection. Each listed injector or callback interface
 * declares a single entry method under its own name, such as inject, accept, injectInto or
 * onReaderReady, and the final overrides below forward it unchanged to the matching bind method.
 * Checked one by one, each of the 23 bind methods is reached from exactly one override, and
 * because the overrides are final a subclass can change only what binding does, not which fragment
 * reaches which bind method.
 */
package app.binding;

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

import app.ui.actions.AllFilesFragmentInjector;
import app.ui.actions.BookDetailFragmentInjector;
import app.ui.actions.BottomNavigationCallback;
import app.ui.actions.ClassicFragmentCallback;
import app.ui.actions.CoverCallback;
import app.ui.actions.DocumentFragmentInjector;
import app.ui.actions.DownloadCallback;
import app.ui.actions.EpubFragmentInjector;
import app.ui.actions.FavouriteCallback;
import app.ui.actions.FeatureFragmentCallback;
import app.ui.actions.FeedBackFragmentInjector;
import app.ui.actions.FeedBackScreenShotFragmentInjector;
import app.ui.actions.HomeFragmentInjector;
import app.ui.actions.LanguageFragmentCallback;
import app.ui.actions.OnBoardingCallback;
import app.ui.actions.OnlineBookFragmentListener;
import app.ui.actions.PdfReaderCallback2;
import app.ui.actions.PremiumFragmentInjector;
import app.ui.actions.RecentFragmentCallback;
import app.ui.actions.SearchFileCallback;
import app.ui.actions.SearchOnlineCallback;
import app.ui.actions.SettingFragmentInjector;
import app.ui.actions.SplashCallback;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component as the fragments' Hilt bases see it: each injector interface they cast
 * to hands its fragment to that fragment's bind method.
 */
public abstract class FragmentBinder implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, AllFilesFragmentInjector, BookDetailFragmentInjector,
        BottomNavigationCallback, ClassicFragmentCallback, CoverCallback, DocumentFragmentInjector, DownloadCallback,
        EpubFragmentInjector, FavouriteCallback, FeatureFragmentCallback, FeedBackFragmentInjector,
        FeedBackScreenShotFragmentInjector, HomeFragmentInjector, LanguageFragmentCallback, OnBoardingCallback,
        OnlineBookFragmentListener, PdfReaderCallback2, PremiumFragmentInjector, RecentFragmentCallback,
        SearchFileCallback, SearchOnlineCallback, SettingFragmentInjector, SplashCallback {

    /**
     * Each abstract bind method receives the fragment whose Hilt base cast this component to the
     * matching interface; it is called only from the forwarding override of that interface.
     */
    public abstract void bindAllFiles(AllFilesFragment target);

    public abstract void bindBookDetail(BookDetailFragment target);

    public abstract void bindBottomNavigation(BottomNavigationFragment target);

    public abstract void bindDocument(DocumentFragment target);

    public abstract void bindDownload(DownloadFragment target);

    public abstract void bindEpub(EpubFragment target);

    public abstract void bindFavourite(FavouriteFragment target);

    public abstract void bindFeatureFragment(FeatureFragment target);

    public abstract void bindFeedBack(FeedBackFragment target);

    public abstract void bindFeedBackScreenShot(FeedBackScreenShotFragment target);

    public abstract void bindHome(HomeFragment target);

    public abstract void bindLanguage(LanguageFragment target);

    /**
     * Declared out of alphabetical order; its entry point is onClassicFragmentReady, not an inject
     * method.
     */
    public abstract void bindClassic(ClassicFragment target);

    public abstract void bindOnBoarding(OnBoardingFragment target);

    public abstract void bindOnlineBook(OnlineBookFragment target);

    public abstract void bindPdfReader(PdfReader target);

    public abstract void bindPremium(PremiumFragment target);

    public abstract void bindRecent(RecentFragment target);

    public abstract void bindSearchFile(SearchFileFragment target);

    public abstract void bindSearchOnline(SearchOnlineFragment target);

    public abstract void bindSetting(SettingFragment target);

    /**
     * Reached through bindCover, the CoverCallback entry point; the two names differ only
     * slightly, so keep them apart when renaming.
     */
    public abstract void bindShowCover(ShowCoverFragment target);

    public abstract void bindSplash(SplashFragment target);

    /**
     * inject is overloaded four times here (AllFiles, BookDetail, Document, Setting), each from a
     * different interface; Java picks the overload by the argument's compile-time type, so the
     * caller's static fragment type decides which bind runs.
     */
    @Override
    public final void inject(AllFilesFragment allFilesFragment) {
        bindAllFiles(allFilesFragment);
    }

    /**
     * No forwarder checks for null: the fragment is passed on as given, so any null handling
     * belongs to the bind implementation.
     */
    @Override
    public final void inject(BookDetailFragment bookDetailFragment) {
        bindBookDetail(bookDetailFragment);
    }

    /**
     * accept likewise has three overloads, for BottomNavigationFragment, FavouriteFragment and
     * OnBoardingFragment.
     */
    @Override
    public final void accept(BottomNavigationFragment bottomNavigationFragment) {
        bindBottomNavigation(bottomNavigationFragment);
    }

    @Override
    public final void onClassicFragmentReady(ClassicFragment fragment) {
        bindClassic(fragment);
    }

    @Override
    public final void bindCover(ShowCoverFragment showCoverFragment) {
        bindShowCover(showCoverFragment);
    }

    @Override
    public final void inject(DocumentFragment documentFragment) {
        bindDocument(documentFragment);
    }

    @Override
    public final void onDownloadReady(DownloadFragment fragment) {
        bindDownload(fragment);
    }

    /**
     * EpubFragment's entry is injectEpubFragment, and PremiumFragment's below is
     * injectPremiumFragment; both have unique names, so no overload resolution is involved.
     */
    @Override
    public final void injectEpubFragment(EpubFragment fragment) {
        bindEpub(fragment);
    }

    @Override
    public final void accept(FavouriteFragment fragment) {
        bindFavourite(fragment);
    }

    /**
     * Despite its event-like name, this is only the FeatureFragment injection entry point and does
     * nothing but forward.
     */
    @Override
    public final void onFeatureSelected(FeatureFragment fragment) {
        bindFeatureFragment(fragment);
    }

    /**
     * injectInto is overloaded for FeedBackFragment, FeedBackScreenShotFragment and HomeFragment;
     * as with inject, the static argument type picks the overload.
     */
    @Override
    public final void injectInto(FeedBackFragment feedBackFragment) {
        bindFeedBack(feedBackFragment);
    }

    @Override
    public final void injectInto(FeedBackScreenShotFragment fragment) {
        bindFeedBackScreenShot(fragment);
    }

    @Override
    public final void injectInto(HomeFragment homeFragment) {
        bindHome(homeFragment);
    }

    /**
     * Like onFeatureSelected, this and onFragmentAttached and onReaderReady below are injection
     * entry points, not event handlers; nothing else happens in them.
     */
    @Override
    public final void onLanguageChosen(LanguageFragment fragment) {
        bindLanguage(fragment);
    }

    @Override
    public final void accept(OnBoardingFragment onBoardingFragment) {
        bindOnBoarding(onBoardingFragment);
    }

    @Override
    public final void onFragmentAttached(OnlineBookFragment fragment) {
        bindOnlineBook(fragment);
    }

    @Override
    public final void onReaderReady(PdfReader pdfReader) {
        bindPdfReader(pdfReader);
    }

    @Override
    public final void injectPremiumFragment(PremiumFragment fragment) {
        bindPremium(fragment);
    }

    /**
     * attachToFragment performs no attaching; it only hands RecentFragment to bindRecent.
     */
    @Override
    public final void attachToFragment(RecentFragment fragment) {
        bindRecent(fragment);
    }

    /**
     * The two search fragments have separate entry points and separate bind methods, so file
     * search and online search are bound independently.
     */
    @Override
    public final void onSearchFileFragmentReady(SearchFileFragment fragment) {
        bindSearchFile(fragment);
    }

    @Override
    public final void onSearchReady(SearchOnlineFragment fragment) {
        bindSearchOnline(fragment);
    }

    @Override
    public final void inject(SettingFragment setting) {
        bindSetting(setting);
    }

    /**
     * Last of the forwarders; adding a fragment means adding its interface to the implements list,
     * an abstract bind method and a final override like these.
     */
    @Override
    public final void onSplashReady(SplashFragment splash) {
        bindSplash(splash);
    }
}
