/*
 * Carries three untyped references that its two callbacks cast differently: as a task continuation
 * it decides whether a fetched configuration should be applied, and as an event callback it
 * forwards them with the argument.
 */
package com.applovin.exoplayer2.events;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class j0_2 implements p_2.a_2, Continuation {
    public final Object c;
    public final Object d;
    public final Object e;

    public j0_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public final Object then(Task task) {
        ld.b_2 config = (ld.b_2) this.c;
        Task sourceTask = (Task) this.d;
        Task otherTask = (Task) this.e;

        // A failed or null source result short-circuits to a FALSE task without touching the
        // stored config.
        if (sourceTask.isSuccessful() && sourceTask.getResult() != null) {
            md.e_2 sourceConfig = (md.e_2) sourceTask.getResult();
            if (otherTask.isSuccessful()) {
                md.e_2 otherConfig = (md.e_2) otherTask.getResult();
                boolean changed;
                // Matching c values mean no change and resolve to FALSE; a null other result
                // counts as changed, and a failed other task skips this check and goes on to
                // apply.
                if (otherConfig != null && sourceConfig.c.equals(otherConfig.c)) {
                    changed = false;
                } else {
                    changed = true;
                }
                // nothing new to apply
                if (!changed) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            return config.e.c(sourceConfig).continueWith(config.c, new k0_2(config, 4));
        } else {
            return Tasks.forResult(Boolean.FALSE);
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.J((b_2.a_2) this.c, (j_2) this.d, (m_2) this.e, (b_2) obj);
    }
}
