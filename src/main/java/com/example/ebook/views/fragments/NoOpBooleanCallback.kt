/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package com.example.ebook.views.fragments

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // NO-OP
    }
}
