package app.ui.actions

import android.util.TypedValue
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.activities.MainActivity
import com.example.ebook.views.fragments.LanguageFragment

/**
 * Repaints the old and new choice, then reports the chosen language to analytics.
 */
class LanguageRadioListener(val fragment: LanguageFragment): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Update text colors
        val selectedRadioButton: RadioButton? = fragment.view?.findViewById<RadioButton>(checkedId)
        // The newly checked button is painted white. If the view is gone, it is null and this is
        // skipped.
        selectedRadioButton?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))

        val typedValue = TypedValue()
        // resolveRefs is true, so resourceId holds the colour resource behind the theme's
        // selectionColor. That colour is then used to restore the previously selected button.
        fragment.requireContext().theme.resolveAttribute(R.attr.selectionColor, typedValue, true)
        (fragment.selectedButton as RadioButton).setTextColor(ContextCompat.getColor(fragment.requireContext(), typedValue.resourceId))
        // Kept so the next change can restore this button's colour. The cast above requires a
        // non-null RadioButton here.
        fragment.selectedButton=selectedRadioButton

        // Ids are compared in order and the first match wins. An unlisted id yields an empty event
        // name, which is still logged.
        val publisher =  when (checkedId) {
            fragment.binding.radioDefault.id -> "language_selected_default"
            fragment.binding.radioArabic.id -> "language_selected_arabic"
            fragment.binding.radioBengali.id -> "language_selected_bengali"
            fragment.binding.radioGerman.id -> "language_selected_german"
            fragment.binding.radioEnglish.id -> "language_selected_english"
            fragment.binding.radioSpanish.id -> "language_selected_spanish"
            fragment.binding.radioPersian.id -> "language_selected_persian"
            fragment.binding.radioFrench.id -> "language_selected_french"
            fragment.binding.radioHindi.id -> "language_selected_hindi"
            fragment.binding.radioIndonesian.id -> "language_selected_indonesian"
            fragment.binding.radioIrish.id -> "language_selected_irish"
            fragment.binding.radioItalian.id -> "language_selected_italian"
            fragment.binding.radioJapanese.id -> "language_selected_japanese"
            fragment.binding.radioKorean.id -> "language_selected_korean"
            fragment.binding.radioMalay.id -> "language_selected_malay"
            fragment.binding.radioDutch.id -> "language_selected_dutch"
            fragment.binding.radioUrdu.id -> "language_selected_urdu"
            fragment.binding.radioPolish.id -> "language_selected_polish"
            fragment.binding.radioPortuguese.id -> "language_selected_portuguese"
            fragment.binding.radioRomanian.id -> "language_selected_romanian"
            fragment.binding.radioRussian.id -> "language_selected_russian"
            fragment.binding.radioTamil.id -> "language_selected_tamil"
            fragment.binding.radioThai.id -> "language_selected_thai"
            fragment.binding.radioTurkish.id -> "language_selected_turkish"
            fragment.binding.radioChinese.id -> "language_selected_chinese"
            else -> ""
        }
        // Only a MainActivity host gets the event. Other hosts, or a detached fragment, log
        // nothing.
        if((fragment.activity !=null) and (fragment.activity is MainActivity)){
            (fragment.activity as MainActivity).logFirebaseScreenName(publisher)

        }



    }
}
