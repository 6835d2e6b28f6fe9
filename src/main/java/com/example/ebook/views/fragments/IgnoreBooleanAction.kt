/*
 * A callback that accepts a Boolean and ignores it.
 */
package com.example.ebook.views.fragments

val IgnoreBooleanAction: (Boolean) -> Unit = {}
