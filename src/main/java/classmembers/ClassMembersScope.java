/*
 * Builds the function list for a class scope from the containing class's kind. The first two kind
 * ordinals each yield an invoke function, built with false or true, wrapped by q.N. Every other
 * kind returns the constant t_2.c.
 */
package classmembers;

import aj.j_2;

import androidx.activity.q;

import dl.m_2;

import java.util.List;

import descriptor.DownloadAdapter;

import pi.t_2;

import scope.InterstitialCallback;

public final class ClassMembersScope extends InterstitialCallback {

    @Override public final List<DownloadAdapter> computeFunctions() {
        // The switch is on the ordinal, so reordering the kind's enum constants changes which
        // branch each kind takes.
        switch (((InterstitialDatabase) containingClass).kind.ordinal()) {
            case 0:
                return q.N(InvokeFunction.Factory.create((InterstitialDatabase) containingClass, false));
            case 1:
                return q.N(InvokeFunction.Factory.create((InterstitialDatabase) containingClass, true));
            default:
                return t_2.c;
        }
    }

    // @formatter:off
    public ClassMembersScope(m_2 storageManager, InterstitialDatabase containingClass) { super(storageManager, containingClass); j_2.f(storageManager, "storageManager"); j_2.f(containingClass, "containingClass"); }
    // @formatter:on

}
