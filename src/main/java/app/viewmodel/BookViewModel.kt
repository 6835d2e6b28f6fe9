/*
 * Holds the book lists and the LiveData values shared by the screens, and passes reads and writes
 * to a BookRepository built on the Room DAO. Read helpers run on the calling thread. Update
 * helpers launch on Dispatchers.IO within viewModelScope, so clearing the ViewModel cancels any
 * that are still running. Display and sort choices live in SharedPreferences, mostly one file per
 * setting under the key "Finished".
 */
package app.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.book.repository.BookRepository
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * These are plain lists, not LiveData, so changing them notifies no observer.
     */
    var books= ArrayList<BookInfo>()
    var searchResults =  ArrayList<BookInfo>()
    var allBooks = ArrayList<BookInfo>()
    var filteredBooks = ArrayList<BookInfo>()
    var recentBooks = ArrayList<BookInfo>()

    var onlineBooks = ArrayList<OnlineBook>()
    var onlineFavorites = ArrayList<OnlineBook>()
    var onlineHistory = ArrayList<OnlineBook>()

    var onlineResults = ArrayList<OnlineBook>()

    private val _hasStoragePermission = MutableLiveData(0)
    private val _downloadSpeed = MutableLiveData(0)
    private val _progress = MutableLiveData(0)
    /** Progress of the running download, in percent. */
    val progress: MutableLiveData<Int> get() = _progress
    /**
     * These are public and reassignable, unlike the private values above. Every LiveData here
     * starts at 0.
     */
    var _pageNumber = MutableLiveData(0)
    var _onlineResultPage = MutableLiveData(0)
    private val _networkChanged = MutableLiveData(0)
    private val _onlineQuery = MutableLiveData(0)
    var _sortOrder = MutableLiveData(0)
    /** The tab of the top-level pages to show next, set when a reader opened from outside closes. */
    val selectedTab = MutableLiveData(0)
    var _brightnessLevel= MutableLiveData(0)


    /** The application, for the preference files the screens keep their layout choices in. */
    @JvmField
    val context: Context = application

    /**
     * Built once per ViewModel from the database that BookDb.provider returns for the application.
     */
    val repository: BookRepository = BookRepository(BookDb.provider.getDatabase(application).bookDao())


    /**
     * Runs synchronously, unlike the update methods below.
     */
    fun getPageReached(bookPath: String): Int? = repository.getPageReached(bookPath)

    fun getPageCount(bookPath: String): Int? = repository.getPageCount(bookPath)

    suspend fun isFinishedAsync(bookPath: String) = repository.isFinishedAsync(bookPath)

    /**
     * A null from the repository becomes false, so this never actually returns null despite its
     * declared type.
     */
    fun isFinished(bookPath: String): Boolean? = repository.isFinished(bookPath) ?: false

    // Named apart on the JVM from the recentBooks property's getter.
    @JvmName("loadRecentBooks")
    fun getRecentBooks() = repository.getRecentBooks()

    fun updatePercentage(pageN: Int, path: String) {
        // This is fire-and-forget. Launches go onto a thread pool, so two quick updates to the
        // same path have no guaranteed order.
        viewModelScope.launch(Dispatchers.IO) { repository.updatePercentage(pageN, path) }
    }

    fun updateRecents(path: String) {
        // Passes null as the read time, whereas updateLastRead passes a real one.
        viewModelScope.launch(Dispatchers.IO){ repository.updateRecents(null, path)}
    }

    /** Sets the time the book was last read, which puts it on the recent list. */
    fun updateLastRead(readNow: String, path: String) {
        viewModelScope.launch(Dispatchers.IO) { repository.updateRecents(readNow, path) }
    }

    fun updateReadNow(page: Int, currentPage: Int, readNow: String, path: String) {
        viewModelScope.launch(Dispatchers.IO){repository.updateReadNow(page, currentPage, readNow, path) }
    }

    fun updateFavorite(path: String, isFavorite: Boolean) {
        // The repository takes the flag first and the path second, the reverse of this method's
        // order.
        viewModelScope.launch(Dispatchers.IO) { repository.updateFavorite(isFavorite, path) }
    }

    /** The favourite rows; blocking, so call it off the main thread. */
    fun getFavourites(): ArrayList<BookInfo> = repository.dao.getFavBooks()

    fun addFavorite(book: BookInfo) {
        viewModelScope.launch(Dispatchers.IO) { repository.addFavorite(book) }
    }

    fun deleteFavorite(book: String) {
        viewModelScope.launch(Dispatchers.IO) { repository.deleteFavorite(book) }
    }

    /**
     * Stored in the file "appMode" under the key "appMode", and defaults to false. apply() updates
     * memory at once and writes to disk in the background.
     */
    var appMode: Boolean
        get() = getApplication<Application>().getSharedPreferences("appMode", 0).getBoolean("appMode", false)
        set(app_state) = getApplication<Application>().getSharedPreferences("appMode", 0).edit().putBoolean("appMode", app_state).apply()

    /**
     * True only on API 23 and later, and only if either the read or the write external storage
     * permission is granted; either one is enough.
     */
    fun hasStoragePermission() = Build.VERSION.SDK_INT >= 23 && (
        ContextCompat.checkSelfPermission(getApplication<Application>(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
       ContextCompat.checkSelfPermission(getApplication<Application>(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)

    /**
     * Each sort flag has its own file. By default date and ascending are true and the rest are
     * false. The setters are independent, so nothing stops several flags being true at once.
     */
    var sortByName: Boolean
        get() = getApplication<Application>().getSharedPreferences("onName", 0).getBoolean("Finished", false)
        set(value) = getApplication<Application>().getSharedPreferences("onName", 0).edit().putBoolean("Finished", value).apply()

    var sortByDate: Boolean
        get() = getApplication<Application>().getSharedPreferences("onDate", 0).getBoolean("Finished", true)
        set(value) = getApplication<Application>().getSharedPreferences("onDate", 0).edit().putBoolean("Finished", value).apply()

    var sortBySize: Boolean
        get() = getApplication<Application>().getSharedPreferences("onSize", 0).getBoolean("Finished", false)
        set(value) = getApplication<Application>().getSharedPreferences("onSize", 0).edit().putBoolean("Finished", value).apply()

    var sortAscending: Boolean
        get() = getApplication<Application>().getSharedPreferences("onAsc", 0).getBoolean("Finished", true)
        set(value) = getApplication<Application>().getSharedPreferences("onAsc", 0).edit().putBoolean("Finished", value).apply()

    var sortDescending: Boolean
        get() = getApplication<Application>().getSharedPreferences("onDec", 0).getBoolean("Finished", false)
        set(value) = getApplication<Application>().getSharedPreferences("onDec", 0).edit().putBoolean("Finished", value).apply()

    /**
     * Read-only here, since no setter for dark mode exists in this class.
     */
    fun getDarkMode() = getApplication<Application>().getSharedPreferences("onDark", 0).getBoolean("Finished", false)

    /**
     * Brightness defaults to true when the value has never been saved.
     */
    fun getBrightness() = getApplication<Application>().getSharedPreferences("brightness", 0).getBoolean("Finished", true)
    fun setBrightness(value: Boolean) = getApplication<Application>().getSharedPreferences("brightness", 0).edit().putBoolean("Finished", value).apply()

    /**
     * Shares the file through the FileProvider authority below, which grants the receiver read
     * access. getUriForFile throws IllegalArgumentException if the path is outside the provider's
     * configured roots. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the chooser.
     */
    fun shareBook(context: Context, filePath: String) {
        val file = File(filePath)
        Intent(Intent.ACTION_SEND).apply {
            type = "*/*"
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, "EBOOK")
            putExtra(Intent.EXTRA_TEXT, "I'm currently reading \n ${file.name} \n on E-Book Reader.\n " +
                    "You can download this app from \n https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader")
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                    "com.norronex.reader.pdf.book.ebookreader.provider", File(filePath)))
        }.also { ContextCompat.startActivity(context, it, null) }
    }

    companion object {
        /**
         * Produces a two-digit day, a short month name and a two-digit year, joined by hyphens,
         * for the given epoch milliseconds.
         */
        fun formatDate(longTime: Long) : String {
            val format = "dd-MMM-yy"
            val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
            // The calendar keeps the device's default time zone, so the day shown is the local
            // one.
            calendar.timeInMillis = longTime
            return DateFormat.format(format, calendar).toString()
        }
    }

}
