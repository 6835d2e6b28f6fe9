/*
 * Supplies a fragment's arguments Bundle as a function value, throwing when they're null.
 */
package com.example.ebook.views.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
