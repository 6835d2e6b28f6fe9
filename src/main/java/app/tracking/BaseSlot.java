/*
 * Pairs a slot state built from the tab and placement id with a config built from the tab, plus an
 * atomic flag that starts false.
 */
package app.tracking;

import androidx.annotation.NonNull;

import com.my.target.m1;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.view.SlotState;

public abstract class BaseSlot {

	@NonNull
	public final AtomicBoolean initialized = new AtomicBoolean();

	public BaseSlot(int tab, @NonNull String placementId) {
		store = new SlotState(tab, placementId);
		config = new  m1.a_2(tab);
	}

	@NonNull
	public final SlotState store;

	@NonNull
	public final m1.a_2 config;

}
