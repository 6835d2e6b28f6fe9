/*
 * Gives the PDF reader screen one object through which to reach its views. The constructor takes
 * fifteen objects and copies several of them into extra fields, so the class ends up with
 * thirty-two fields, each pointing at one of those fifteen. Because an alias is the same object as
 * its primary, a change of visibility, listener or adapter made through any alias is seen through
 * all of them. getRoot returns the outer layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for fragment_pdf_reader, built by FragmentBinderFactory.bindPdfReader. PdfReader and its
 * helpers name some views in more than one way, so those fields hold the same view: epubHeader is
 * the toolbar (topBar, readerLayout); bottomSheet the bottom bar (bottomLayout, controlsLayout, controlsView);
 * pdfReader the page view (pdfView, pdfLayout); tocLayout the table-of-contents panel
 * (overlayLayout, overlayView, overlayButton); demoLayout the first-use demo shown full screen
 * (fullscreenView); noAvailable the "no contents" text; pdfLoading the loading view.
 */
public final class PdfReaderBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView bookName;
  @NonNull
  public final View bottomSheet;
  @NonNull
  public final View bottomLayout;
  /**
   * bottomBar is one more alias of bottomSheet, besides the names the class comment lists.
   */
  @NonNull
  public final View bottomBar;
  @NonNull
  public final View controlsLayout;
  @NonNull
  public final View controlsView;
  @NonNull
  public final ImageView demoClose;
  @NonNull
  public final ConstraintLayout demoLayout;
  @NonNull
  public final View fullscreenView;
  @NonNull
  public final ConstraintLayout epubHeader;
  /**
   * The toolbar field also holds the header object, so toolbar, epubHeader, topBar and
   * readerLayout are all one view.
   */
  @NonNull
  public final View toolbar;
  @NonNull
  public final View topBar;
  @NonNull
  public final TextView noAvailable;
  @NonNull
  public final TextView emptyTocView;
  @NonNull
  public final ProgressBar pdfLoading;
  @NonNull
  public final ProgressBar loadingView;
  @NonNull
  public final PDFView pdfReader;
  @NonNull
  public final PDFView pdfView;
  @NonNull
  public final View pdfLayout;
  @NonNull
  public final View readerLayout;
  /**
   * readerNative and nativeAdLayout refer to the same AdContainerBinding instance.
   */
  @NonNull
  public final AdContainerBinding readerNative;
  @NonNull
  public final AdContainerBinding nativeAdLayout;
  @NonNull
  public final ImageView share;
  @NonNull
  public final ImageView tocBack;
  @NonNull
  public final ConstraintLayout tocLayout;
  /**
   * overlayLayout, overlayView and overlayButton are all the table-of-contents ConstraintLayout
   * typed as View. A click listener set through overlayButton therefore lands on the whole panel,
   * and calls specific to ConstraintLayout need tocLayout.
   */
  @NonNull
  public final View overlayLayout;
  @NonNull
  public final View overlayView;
  @NonNull
  public final View overlayButton;
  @NonNull
  public final RecyclerView tocRec;
  /**
   * tocRecyclerView is tocRec, so an adapter set through either is the one the panel shows.
   */
  @NonNull
  public final RecyclerView tocRecyclerView;

  /**
   * Only these fifteen arguments are distinct objects. Every remaining field is filled from one of
   * them below, and since all fields are final the aliases can never drift apart.
   */
  public PdfReaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView bookName, @NonNull View bottomSheet, @NonNull ImageView demoClose,
      @NonNull ConstraintLayout demoLayout, @NonNull ConstraintLayout epubHeader,
      @NonNull TextView noAvailable, @NonNull ProgressBar pdfLoading, @NonNull PDFView pdfReader,
      @NonNull AdContainerBinding readerNative, @NonNull ImageView share,
      @NonNull ImageView tocBack, @NonNull ConstraintLayout tocLayout,
      @NonNull RecyclerView tocRec) {
    this.rootView = rootView;
    this.back = back;
    this.bookName = bookName;
    this.bottomSheet = bottomSheet;
    this.bottomLayout = bottomSheet;
    this.bottomBar = bottomSheet;
    this.controlsLayout = bottomSheet;
    this.controlsView = bottomSheet;
    this.demoClose = demoClose;
    this.demoLayout = demoLayout;
    this.fullscreenView = demoLayout;
    this.epubHeader = epubHeader;
    this.toolbar = epubHeader;
    this.topBar = epubHeader;
    this.readerLayout = epubHeader;
    this.noAvailable = noAvailable;
    this.emptyTocView = noAvailable;
    this.pdfLoading = pdfLoading;
    this.loadingView = pdfLoading;
    this.pdfReader = pdfReader;
    this.pdfView = pdfReader;
    this.pdfLayout = pdfReader;
    this.readerNative = readerNative;
    this.nativeAdLayout = readerNative;
    this.share = share;
    this.tocBack = tocBack;
    this.tocLayout = tocLayout;
    this.overlayLayout = tocLayout;
    this.overlayView = tocLayout;
    this.overlayButton = tocLayout;
    this.tocRec = tocRec;
    this.tocRecyclerView = tocRec;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
