/*
 * Fetches the Gutenberg mobile home page with Jsoup on a background thread, removes its header and
 * footer elements, and publishes the result as a string through LiveData. The first call to
 * getHtml creates the LiveData and starts the single download, and later calls return the same
 * instance. If the fetch throws, the document stays null and an empty string is published instead.
 */
package com.norronex.reader.pdf.book.ebookreader.ui.NetLibraries.gutenberg;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class GutenBergViewModel extends ViewModel {

    private MutableLiveData<String> html;
    private Document document;

    MutableLiveData<String> getHtml(){
        if(html == null){
            html = new MutableLiveData<>();
            new GutenBergDownloadTask().execute();
        }
        return html;
    }


   public class GutenBergDownloadTask extends AsyncTask <Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                    // Any exception from the connection or from parsing is caught below, leaving
                    // document null.
                    document = Jsoup.connect("https://m.gutenberg.org/").get();
                    document.getElementsByClass("header").remove();
                    document.getElementsByClass("footer").remove();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if(document != null){
                // onPostExecute runs on the main thread, so setValue is allowed here.
                html.setValue(document.toString());
            }else {
                html.setValue("");
            }
        }
    }

}
