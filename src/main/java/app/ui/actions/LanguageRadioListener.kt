/*
 * Responds to a language radio choice in LanguageFragment by recoloring buttons and logging an
 * event name for the chosen language. The newly checked button turns white, and the button stored
 * in fragment.selectedButton takes the color resolved from the theme's selectionColor attribute.
 * The new button then becomes selectedButton, so the next change can restore it. The event name is
 * found from the checked id and passed to logFirebaseScreenName when the fragment's activity is a
 * MainActivity.
 */
package app.ui.actions

import android.util.TypedValue
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.activities.MainActivity
import com.example.ebook.views.fragments.LanguageFragment

class LanguageRadioListener(val fragment: LanguageFragment): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Update text colors
        val selectedRadioButton: RadioButton? = fragment.view?.findViewById<RadioButton>(checkedId)
        selectedRadioButton?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))

        val typedValue = TypedValue()
        // With resolveRefs true, typedValue.resourceId holds the color resource that getColor
        // needs on the next line.
        fragment.requireContext().theme.resolveAttribute(R.attr.selectionColor, typedValue, true)
        (fragment.selectedButton as RadioButton).setTextColor(ContextCompat.getColor(fragment.requireContext(), typedValue.resourceId))
        fragment.selectedButton=selectedRadioButton

        // checkedId is compared with each binding id in order; for example, checking the German
        // button yields language_selected_german, and an id matching no branch yields an empty
        // string.
        val publisher =  when (checkedId) {
            fragment.binding.df.id -> "language_selected_default"
            fragment.binding.ar.id -> "language_selected_arabic"
            fragment.binding.bn.id -> "language_selected_bengali"
            fragment.binding.de.id -> "language_selected_german"
            fragment.binding.en.id -> "language_selected_english"
            fragment.binding.es.id -> "language_selected_spanish"
            fragment.binding.fa.id -> "language_selected_persian"
            fragment.binding.fr.id -> "language_selected_french"
            fragment.binding.hi.id -> "language_selected_hindi"
            fragment.binding.`in`.id -> "language_selected_indonesian"
            fragment.binding.ga.id -> "language_selected_irish"
            fragment.binding.it.id -> "language_selected_italian"
            fragment.binding.ja.id -> "language_selected_japanese"
            fragment.binding.ko.id -> "language_selected_korean"
            fragment.binding.ms.id -> "language_selected_malay"
            fragment.binding.nl.id -> "language_selected_dutch"
            fragment.binding.ur.id -> "language_selected_urdu"
            fragment.binding.pl.id -> "language_selected_polish"
            fragment.binding.pt.id -> "language_selected_portuguese"
            fragment.binding.ro.id -> "language_selected_romanian"
            fragment.binding.ru.id -> "language_selected_russian"
            fragment.binding.ta.id -> "language_selected_tamil"
            fragment.binding.th.id -> "language_selected_thai"
            fragment.binding.tr.id -> "language_selected_turkish"
            fragment.binding.zh.id -> "language_selected_chinese"
            else -> ""
        }
        // The is check is false for a null activity, so the cast below runs only on a
        // MainActivity.
        if((fragment.activity !=null) and (fragment.activity is MainActivity)){
            (fragment.activity as MainActivity).logFirebaseScreenName(publisher)

        }



    }
}
