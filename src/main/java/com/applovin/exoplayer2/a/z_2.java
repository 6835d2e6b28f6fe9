/*
 * Two constructors fix the type code. The first sets type 0 and stores an event time, a flag and
 * an int for a_2.W. The second sets type 1 and stores a target, an int and a flag that invoke does
 * not read. invoke calls a_2.W for type 0 and calls g0() on the listener for any other type.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class z_2 implements p_2.a_2, i9.n_2.a_2 {
    public final int type, arg;
    public final boolean flag;
    public final Object target;

    public z_2(b_2.a_2 eventTime, boolean player, int i) {
        type = 0;
        target = eventTime;
        flag = player;
        arg = i;
    }

    public z_2(int taskId, r7.b_2.a_2 tasks, boolean tasksCancelled) {
        type = 1;
        target = tasks;
        arg = taskId;
        flag = tasksCancelled;
    }

    @Override
    public final void invoke(Object obj) {
        switch (type) {
            case 0:
                a_2.W((b_2.a_2) target, flag, arg, (b_2) obj);
                return;
            default:
                ((r7.b_2) obj).g0();
        }
    }
}
