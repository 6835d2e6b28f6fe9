/*
 * Runs an in-page text search once a WebView page finishes loading and hands the matches to a
 * waiting thread. onPageFinished calls the page script getLocatorsUsingWindowFind with the query.
 * It parses the returned JSON array into EbookLocatorItem entries appended to helper.locators,
 * then notifies on helper. The waiting thread must already be in wait() on helper's monitor for
 * that notify to reach it.
 */
package web.locator

import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import model.EbookItem
import model.EbookLocator
import model.EbookLocatorItem

class LocatorWebViewClient(
    private val query: String,
    private val book: EbookItem,
    private val helper: CbView,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        Log.v("i", "-> onPageFinished -> " + book.bookId)
        // The query goes in as a quoted JSON string literal so that quotes or backslashes in it cannot break the script
        val stringBuilder = java.lang.String.format("javascript:getLocatorsUsingWindowFind(%s)", JSONObject.quote(query))

        helper.webView.evaluateJavascript(stringBuilder,object: ValueCallback<String>{
            override fun onReceiveValue(value: String?) {
                Log.v("i", "-> getLocatorsUsingWindowFind returned -> " + book.bookId)
                try {

                    // A result that is not a JSON array, such as the string null, throws here and
                    // adds nothing to locators.
                    val array = JSONArray(value)
                    for (i in 0 until array.length()) {
                        // A missing field makes getString throw and ends the loop, though entries
                        // added before it stay in locators; a missing title instead becomes an
                        // empty string.
                        val json = array.getJSONObject(i)
                        val locator = json.getJSONObject("locations")

                        val ebookLocator = EbookLocator()
                        ebookLocator.cfi = locator.getString("cfi")

                        val text = json.getJSONObject("text")
                        val before = text.getString("before")
                        val highlight = text.getString("highlight")
                        val after = text.getString("after")
                        val title = json.optString("title")

                        // A null bookId throws here and is caught like a parse error.
                        val location = EbookLocatorItem(
                            book.bookId!!,
                            title,
                            ebookLocator
                        )

                        val time = Date().time

                        helper.locators.add(location)
                    }
                } catch (e: Exception) {
                    Log.e("i", "->", e)
                }

                // Wakes the thread that waits for the search results
                synchronized(helper) { (helper as java.lang.Object).notify() }
            }

        })


    }
}
