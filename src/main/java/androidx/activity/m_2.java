/*
 * Contract for types that hand out their OnBackPressedDispatcher, annotated non-null.
 */
package androidx.activity;

import androidx.annotation.NonNull;

public interface m_2 extends androidx.lifecycle.o_2 {
    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
