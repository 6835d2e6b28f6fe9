/*
 * Chrome client that stores each WebView console message on the viewer, dropping its line number
 * and source.
 */
package com.example.ebook.views.fragments

import android.webkit.WebChromeClient

class ConsoleLogChromeClient(private val viewer: EpubViewer) : WebChromeClient() {
    override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
        viewer.consoleMessage = message
    }
}
