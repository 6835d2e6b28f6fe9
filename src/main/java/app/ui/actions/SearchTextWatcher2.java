/*
 * A TextWatcher for the online search fragment's query field. It filters fragment.books by the
 * typed text, ignoring case, pushes the matches to the adapter, and shows or hides noResultsView.
 * Four checkboxes (author, subject, language, issue date) each run their own filter, in that
 * order, and each calls setBooks. When several are checked, the lists are not combined: the last
 * checked filter's result is what stays shown. The title is searched only when none are checked.
 * Text that was added is handled in one branch and text that was removed in another; an emptied
 * field restores the full list.
 */
package app.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.example.ebook.data.models.OnlineBook;
import com.example.ebook.views.fragments.SearchOnlineFragment;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SearchTextWatcher2 implements TextWatcher {

   /**
    * The fragment that owns the books list, the binding with the checkboxes, and the adapter being
    * updated.
    */
   public final SearchOnlineFragment searchFragment;

   public SearchTextWatcher2( SearchOnlineFragment searchFragment) {
      this.searchFragment = searchFragment;
   }

   /**
    * Does nothing; all filtering happens in onTextChanged, where the new text is already in s.
    */
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   /**
    * Filters the online books by every checked field; the title is searched only when no field is checked.
    */
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // A null sequence skips everything, leaving the shown list as it is.
      if (s != null) {
         SearchOnlineFragment fragment = this.searchFragment;
         Log.i("searchOnlineFragment", "onTextChanged: " + count + " and " + s.length());
         // count is the number of characters just inserted at start. Typing "o" after "b" gives
         // count 1 and lands here. A backspace gives count 0 and goes to the later branch.
         if (count > 0) {
            if (fragment.getBinding().authorCheck.isChecked()) {
               try {
                  ArrayList<OnlineBook> searchedAuthorList = new ArrayList<>();
                  for (OnlineBook it : fragment.books) {
                     String author = it.getAuthor();
                     // Books with a null author never match. contains ignores case, so the query
                     // "TWA" matches the author "Mark Twain".
                     if (author != null && StringsKt.contains(author, s, true)) {
                        searchedAuthorList.add(it);
                     }
                  }

                  // The matches are copied into a new list sized from the source, so the adapter
                  // gets a list separate from the one built above.
                  ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedAuthorList));
                  for (OnlineBook item : searchedAuthorList) {
                     searchedBooks.add(item);
                  }

                  // Either way the adapter receives the new list; the only difference is that an
                  // empty result shows noResultsView.
                  if (!searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.GONE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  } else if (searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  }
               } catch (NullPointerException exception) {
               }
            }

            // Runs even when the author filter already ran, so its setBooks replaces the author
            // results.
            if (fragment.getBinding().subjectCheck.isChecked()) {
               try {
                  ArrayList<OnlineBook> searchedSubjectList = new ArrayList<>();
                  for (OnlineBook it : fragment.books) {
                     String subject = it.getSubject();
                     // A null subject is skipped, as with author; any other NullPointerException
                     // abandons this filter and leaves the previous list.
                     if (subject != null && StringsKt.contains(subject, s, true)) {
                        searchedSubjectList.add(it);
                     }
                  }

                  ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedSubjectList));
                  for (OnlineBook item : searchedSubjectList) {
                     searchedBooks.add(item);
                  }

                  if (!searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.GONE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  } else if (searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  }
               } catch (NullPointerException exception) {
               }
            }

            // Language matching is a substring test, so "en" matches both "English" and "French".
            if (fragment.getBinding().languageCheck.isChecked()) {
               try {
                  ArrayList<OnlineBook> searchedLanguageList = new ArrayList<>();
                  for (OnlineBook it : fragment.books) {
                     String language = it.getLanguage();
                     if (language != null && StringsKt.contains(language, s, true)) {
                        searchedLanguageList.add(it);
                     }
                  }

                  ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedLanguageList));
                  for (OnlineBook item : searchedLanguageList) {
                     searchedBooks.add(item);
                  }

                  if (!searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.GONE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  } else if (searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  }
               } catch (NullPointerException exception) {
               }
            }

            // Issue dates are compared as text, so typing "18" matches every book whose date
            // string contains "18".
            if (fragment.getBinding().issueDateCheck.isChecked()) {
               try {
                  ArrayList<OnlineBook> searchedDateList = new ArrayList<>();
                  for (OnlineBook it : fragment.books) {
                     String issueDate = it.getIssueDate();
                     if (issueDate != null && StringsKt.contains(issueDate, s, true)) {
                        searchedDateList.add(it);
                     }
                  }

                  ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedDateList));
                  for (OnlineBook item : searchedDateList) {
                     searchedBooks.add(item);
                  }

                  if (!searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.GONE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  } else if (searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  }
               } catch (NullPointerException exception) {
               }
            } else if (!fragment.getBinding().authorCheck.isChecked() && !fragment.getBinding().subjectCheck.isChecked() && !fragment.getBinding().languageCheck.isChecked() && !fragment.getBinding().issueDateCheck.isChecked()) {
               // Reached only when all four checkboxes are unchecked, so the title becomes the
               // default search field.
               try {
                  ArrayList<OnlineBook> titleSearchList = new ArrayList<>();
                  for (OnlineBook it : fragment.books) {
                     // Empty titles are skipped before the contains test. The broad catch below
                     // swallows any failure and keeps the previous list.
                     if (it.getTitle().length() > 0 ? StringsKt.contains(it.getTitle(), s, true) : false) {
                        titleSearchList.add(it);
                     }
                  }

                  ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titleSearchList));
                  for (OnlineBook item : titleSearchList) {
                     searchedBooks.add(item);
                  }

                  if (!searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.GONE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  } else if (searchedBooks.isEmpty()) {
                     fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                     fragment.getAdapter().setBooks(searchedBooks);
                  }
               } catch (Exception exception) {
               }
            }
         } else if (count == 0) {
            // count is 0, so characters were only removed. If text remains, the same filters run
            // again on the shorter query, which can widen the results.
            if (s.length() > 0) {
               // Same author filter as in the insertion branch, applied to what is left of the
               // query.
               if (fragment.getBinding().authorCheck.isChecked()) {
                  try {
                     ArrayList<OnlineBook> searchedAuthor = new ArrayList<>();
                     for (OnlineBook it : fragment.books) {
                        String author = it.getAuthor();
                        if (author != null && StringsKt.contains(author, s, true)) {
                           searchedAuthor.add(it);
                        }
                     }

                     ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedAuthor));
                     for (OnlineBook item : searchedAuthor) {
                        searchedBooks.add(item);
                     }

                     if (!searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.GONE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     } else if (searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     }
                  } catch (NullPointerException exception) {
                  }
               }

               // Unlike the other filters, each book is checked inside its own try. A
               // NullPointerException marks just that book as a non-match, and the rest of the
               // list is still searched.
               if (fragment.getBinding().subjectCheck.isChecked()) {
                  try {
                     ArrayList<OnlineBook> searchedSubject = new ArrayList<>();
                     for (OnlineBook it : fragment.books) {
                        int matches;

                        try {
                           String subject = it.getSubject();
                           if (subject != null && StringsKt.contains(subject, s, true)) {
                              matches = 1;
                           } else {
                              matches = 0;
                           }
                        } catch (NullPointerException exception) {
                           matches = 0;
                        }

                        // matches is 1 only for a non-null subject that contains the query; 0
                        // otherwise, including the exception case.
                        if (matches != 0) {
                           searchedSubject.add(it);
                        }
                     }

                     ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedSubject));
                     for (OnlineBook item : searchedSubject) {
                        searchedBooks.add(item);
                     }

                     if (!searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.GONE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     } else if (searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     }
                  } catch (NullPointerException exception) {
                  }
               }

               // Same language filter as in the insertion branch; it replaces any author or
               // subject result set just before.
               if (fragment.getBinding().languageCheck.isChecked()) {
                  try {
                     ArrayList<OnlineBook> searchedLanguage = new ArrayList<>();
                     for (OnlineBook it : fragment.books) {
                        String language = it.getLanguage();
                        if (language != null && StringsKt.contains(language, s, true)) {
                           searchedLanguage.add(it);
                        }
                     }

                     ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedLanguage));
                     for (OnlineBook item : searchedLanguage) {
                        searchedBooks.add(item);
                     }

                     if (!searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.GONE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     } else if (searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     }
                  } catch (NullPointerException exception) {
                  }
               }

               // Same issue-date text match as above, and the last filter to run when it is
               // checked.
               if (fragment.getBinding().issueDateCheck.isChecked()) {
                  try {
                     ArrayList<OnlineBook> searchedDate = new ArrayList<>();
                     for (OnlineBook it : fragment.books) {
                        String issueDate = it.getIssueDate();
                        if (issueDate != null && StringsKt.contains(issueDate, s, true)) {
                           searchedDate.add(it);
                        }
                     }

                     ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedDate));
                     for (OnlineBook item : searchedDate) {
                        searchedBooks.add(item);
                     }

                     if (!searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.GONE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     } else if (searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     }
                  } catch (NullPointerException exception) {
                  }
               } else if (!fragment.getBinding().authorCheck.isChecked() && !fragment.getBinding().subjectCheck.isChecked() && !fragment.getBinding().languageCheck.isChecked() && !fragment.getBinding().issueDateCheck.isChecked()) {
                  try {
                     ArrayList<OnlineBook> searchedTitle = new ArrayList<>();
                     for (OnlineBook it : fragment.books) {
                        // No empty-title check here, but s is non-empty in this branch, so an
                        // empty title can never contain it. The outcome is the same as the length
                        // check used for insertions.
                        if (StringsKt.contains(it.getTitle(), s, true)) {
                           searchedTitle.add(it);
                        }
                     }

                     ArrayList<OnlineBook> searchedBooks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchedTitle));
                     for (OnlineBook item : searchedTitle) {
                        searchedBooks.add(item);
                     }

                     if (!searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.GONE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     } else if (searchedBooks.isEmpty()) {
                        fragment.getBinding().noResultsView.setVisibility(View.VISIBLE);
                        fragment.getAdapter().setBooks(searchedBooks);
                     }
                  } catch (Exception exception) {
                  }
               }
            } else {
               // Empty query: show the full list again.
               fragment.getBinding().noResultsView.setVisibility(View.GONE);
               // With the field cleared, the full fragment.books list is shown, whatever
               // checkboxes are set.
               fragment.getAdapter().setBooks(fragment.books);
            }
         }

         Unit result = Unit.INSTANCE;
      }

   }

   /**
    * Does nothing; no post-edit work is needed because onTextChanged already updated the adapter.
    */
   public void afterTextChanged(Editable editable) {
   }
}
