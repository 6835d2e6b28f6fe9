/*
 * Shared no-argument callback whose invocation does nothing at all.
 */
package com.example.ebook.views.fragments

object NoOpUnitCallback : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
