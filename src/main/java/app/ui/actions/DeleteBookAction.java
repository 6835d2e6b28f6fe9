package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.BookDetailFragment;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;

import kotlinx.coroutines.Dispatchers;
import app.viewmodel.BookViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Delete confirmation for the book shown in the detail fragment. It deletes the file and, once it
 * is gone, removes the favorite entry and updates the lists and the screen.
 */
public final class DeleteBookAction extends Lambda implements Function0 {

   public final BookDetailFragment bookDetailFragment;

   public DeleteBookAction( BookDetailFragment bookDetailFragment) {
      super(0);
      this.bookDetailFragment = bookDetailFragment;
   }

   public final Object invoke() {
      NativeAd ad = MainActivity.exitNativeAd;
      BookDetailFragment fragment = this.bookDetailFragment;
      fragment.getClass();
      BookInfo book = fragment.book;
      // book must already be set. throwUninitialized reports the missing field by name, and the
      // throw ends the branch.
      if (book == null) {
         Intrinsics.throwUninitializedPropertyAccessException("book");
         throw null;
      }
      String path = book.getPath();
      File file = new File(path);
      BookViewModel viewModel = fragment.getBookViewModel();
      BookInfo currentBook = fragment.book;
      if (currentBook == null) {
         Intrinsics.throwUninitializedPropertyAccessException("book");
         throw null;
      }
      // The favorite is removed by path, and the steps after it run, only once the file is gone.
      boolean deleted = file.delete() || !file.exists();
      if (deleted) {
         viewModel.deleteFavorite(currentBook.getPath());
      }
      // When onlineBooks has entries, the book is removed in place and the screen switches to its
      // downloadable state. Otherwise the rest of the work runs in a coroutine on the main
      // dispatcher, with errors going to CoroutineErrorHandler.
      if (deleted && !fragment.getOnlineBooks().isEmpty()) {
         // Remove the deleted book from the search results and the book list.
         int size = fragment.getBookViewModel().getSearchResults().size();
         // Only the first entry with a matching path is removed. The break also stops the index
         // loop from reading past the shortened list.
         for (int index = 0; index < size; index++) {
            String itemPath = fragment.getBookViewModel().getSearchResults().get(index).getPath();
            BookInfo selected = fragment.book;
            if (selected == null) {
               Intrinsics.throwUninitializedPropertyAccessException("book");
               throw null;
            }
            if (Intrinsics.areEqual(itemPath, selected.getPath())) {
               fragment.getBookViewModel().getSearchResults().remove(index);
               break;
            }
         }

         int listSize = fragment.getBooks().size();
         // Same single removal by path for bookList, with the same reason for the break.
         for (int index = 0; index < listSize; index++) {
            String itemPath = fragment.getBooks().get(index).getPath();
            BookInfo selected = fragment.book;
            if (selected == null) {
               Intrinsics.throwUninitializedPropertyAccessException("book");
               throw null;
            }
            if (Intrinsics.areEqual(itemPath, selected.getPath())) {
               fragment.getBooks().remove(index);
               break;
            }
         }

         fragment.getBinding().readButton.setVisibility(View.GONE);
         fragment.getBinding().delete.setVisibility(View.GONE);
         fragment.getBinding().share.setVisibility(View.GONE);
         fragment.getBinding().fav.setVisibility(View.GONE);
         fragment.getBinding().downloadButton.setVisibility(View.VISIBLE);
         // The progress bar is shown full next to the download button, instead of the read,
         // delete, share and favorite buttons.
         fragment.getBinding().preparingGroup.setProgress(100);
         fragment.getBinding().preparingGroup.setVisibility(View.VISIBLE);
         // 0 is Toast.LENGTH_SHORT.
         Toast.makeText(fragment.requireContext(), fragment.getString(R.string.deleted_successfully), 0).show();
      } else if (deleted) {
         CoroutineErrorHandler handler = new CoroutineErrorHandler();
         MainCoroutineDispatcher mainCoroutineDispatcher = Dispatchers.getMain();
         mainCoroutineDispatcher.getClass();
         BuildersKt.launch(CoroutineScopeKt.CoroutineScope(mainCoroutineDispatcher.plus(handler)), EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT, (scope, continuation) -> DeleteFileCoroutineKt.DeleteFileCoroutine(fragment, continuation));
      }

      // The dialog is dismissed on both paths, while the coroutine may still be running.
      Dialog dialog = this.bookDetailFragment.dialog;
      if (dialog == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dialog");
         throw null;
      }
      dialog.dismiss();
      return Unit.INSTANCE;
   }
}
