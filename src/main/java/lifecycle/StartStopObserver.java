/*
 * Mirrors start and stop events into the owner's flag f: ON_START sets it true, ON_STOP sets it
 * false, and any other event leaves it unchanged.
 */
package lifecycle;

import androidx.lifecycle.j_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.o_2;

import lifecycle.b_2;

public final class StartStopObserver implements m_2 {
    public final b_2 owner;

    public StartStopObserver(b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(o_2 source, j_2.b_2 event) {
        b_2 registry = this.owner;
        aj.j_2.f(registry, "this$0");
        if (event == j_2.b_2.ON_START) {
            registry.f = true;
        } else if (event == j_2.b_2.ON_STOP) {
            registry.f = false;
        }
    }
}
