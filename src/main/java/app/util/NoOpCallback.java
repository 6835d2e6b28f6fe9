/*
 * Empty t1.f_2 implementation; ActionRunnable's type 0 casts its target to this class.
 */
package app.util;

public final class NoOpCallback implements t1.f_2 {
}
