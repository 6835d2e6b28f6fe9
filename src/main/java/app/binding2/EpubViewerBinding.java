/*
 * Holds typed references to the views of the EPUB reader layout, filled by the static inflate,
 * which inflates the layout, looks up the twelve required views by id in a fixed order and throws
 * if any is absent. The aliases are extra references set in the constructor, not extra views, so a
 * change made through any name reaches the single view behind it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.ebook.views.fragments.CustomWebView;
import com.google.android.material.navigation.NavigationView;
import com.norronex.reader.pdf.book.ebookreader.R;

/**
 * Binding for activity_epub_viewer, the EPUB reader's screen. The reader's helpers name some views
 * in more than one way, so those fields hold the same view: toolbar, topBar and readerHeader are
 * the top bar; bottomBar, readerFooter, controlsLayout and progressLayout the bottom bar; tocLayout
 * and chapterLayout the table-of-contents panel; webView, readerLayout and scrollView the page.
 */
public final class EpubViewerBinding {
  @NonNull
  public final DrawerLayout rootView;
  @NonNull
  public final CustomWebView webView;
  @NonNull
  public final View readerLayout;
  @NonNull
  public final View scrollView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final View topBar;
  @NonNull
  public final View readerHeader;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final View readerFooter;
  @NonNull
  public final View controlsLayout;
  @NonNull
  public final View progressLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView pageCounter;
  @NonNull
  public final ConstraintLayout tocLayout;
  @NonNull
  public final View chapterLayout;
  @NonNull
  public final RecyclerView chapterRecyclerView;
  @NonNull
  public final TextView noChaptersText;
  @NonNull
  public final View fullscreenView;
  @NonNull
  public final NavigationView navView;
  @NonNull
  public final NavigationView navViewQuote;

  /**
   * Twelve parameters fill twenty fields; the eight alias fields take no parameter of their own
   * and are copied from bottomBar, tocLayout, toolbar and webView.
   */
  public EpubViewerBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull RecyclerView chapterRecyclerView, @NonNull View fullscreenView,
      @NonNull NavigationView navView, @NonNull NavigationView navViewQuote,
      @NonNull TextView noChaptersText, @NonNull TextView pageCounter,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout tocLayout,
      @NonNull Toolbar toolbar, @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    // The aliases are typed as View, so code reading bottomBar as readerFooter, controlsLayout or
    // progressLayout gets only View methods without a cast.
    this.readerFooter = bottomBar;
    this.controlsLayout = bottomBar;
    this.progressLayout = bottomBar;
    this.chapterRecyclerView = chapterRecyclerView;
    this.fullscreenView = fullscreenView;
    this.navView = navView;
    this.navViewQuote = navViewQuote;
    this.noChaptersText = noChaptersText;
    this.pageCounter = pageCounter;
    this.progressBar = progressBar;
    this.tocLayout = tocLayout;
    this.chapterLayout = tocLayout;
    this.toolbar = toolbar;
    this.topBar = toolbar;
    this.readerHeader = toolbar;
    this.webView = webView;
    // readerLayout and scrollView are the CustomWebView itself, so scrolling or hiding either acts
    // on the web page view.
    this.readerLayout = webView;
    this.scrollView = webView;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpubViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToParent false, so the returned root is detached and must
    // be attached by the caller.
    View root = inflater.inflate(R.layout.activity_epub_viewer, null, false);
    int id;
    // id is assigned before each lookup, so when a lookup fails and break leaves this labelled
    // block, id still holds the resource of the first missing view; later views are never
    // searched.
    missingId: {
      id = R.id.bottom_bar;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      LinearLayout bottomBar = ViewBindings.findChildViewById(root, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.chapter_recycler_view;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(root, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }
      id = R.id.fullscreen_view;
      View fullscreenView = ViewBindings.findChildViewById(root, id);
      if (fullscreenView == null) {
        break missingId;
      }
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(root, id);
      if (navView == null) {
        break missingId;
      }
      id = R.id.nav_view_quote;
      NavigationView navViewQuote = ViewBindings.findChildViewById(root, id);
      if (navViewQuote == null) {
        break missingId;
      }
      id = R.id.no_chapters_text;
      TextView noChaptersText = ViewBindings.findChildViewById(root, id);
      if (noChaptersText == null) {
        break missingId;
      }
      id = R.id.page_counter;
      TextView pageCounter = ViewBindings.findChildViewById(root, id);
      if (pageCounter == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.toc_layout;
      ConstraintLayout tocLayout = ViewBindings.findChildViewById(root, id);
      if (tocLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.web_view;
      CustomWebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }
      // The root is cast to DrawerLayout unchecked; a layout whose root is another type throws
      // ClassCastException here rather than a missing-view error.
      return new EpubViewerBinding((DrawerLayout) root, bottomBar, chapterRecyclerView,
          fullscreenView, navView, navViewQuote, noChaptersText, pageCounter, progressBar,
          tocLayout, toolbar, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view.
    String missingId = root.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; callers catching it see
    // the missing view's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
