/*
 * Holds a selector and two untyped references; as a database function it checks whether any event
 * rows exist for a given context, and as an event callback it forwards the references by selector.
 */
package com.applovin.exoplayer2.events;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.l.p_2;

public final class n_2 implements p_2.a_2, m7.r_2.a_2, i9.n_2.a_2 {
    // c picks which of the merged callback bodies runs
    public final int c;
    public final Object d;
    public final Object e;

    public n_2(int selector, Object first, Object second) {
        this.c = selector;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object apply(Object obj) {
        m7.r_2 store = (m7.r_2) this.d;
        f7.s eventContext = (f7.s) this.e;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Long contextId = m7.r_2.j(database, eventContext);
        boolean found = false;
        // A context with no stored id can have no events, so no query runs.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops at the first match, since only existence matters.
        Cursor rawQuery = store.h().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
        try {
            if (rawQuery.moveToNext()) {
                found = true;
            }
            return Boolean.valueOf(found);
        } finally {
            // Closed in finally, so the cursor is released even if reading throws.
            rawQuery.close();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Selectors 0 to 2 choose a static helper and the cast of the second reference; any other
        // value calls B on the argument.
        switch (this.c) {
            case 0:
                a_2.g0((b_2.a_2) this.d, (ak_2) this.e, (b_2) obj);
                break;
            case 1:
                a_2.k((b_2.a_2) this.d, (am_2) this.e, (b_2) obj);
                break;
            case 2:
                a_2.j0((b_2.a_2) this.d, (com.applovin.exoplayer2.c.e_2) this.e, (b_2) obj);
                break;
            default:
                ((r7.b_2) obj).B();
                break;
        }

    }
}
