/*
 * A callback that takes no arguments and does nothing.
 */
package com.example.ebook.views.fragments

val NoOpAction: () -> Unit = {}
