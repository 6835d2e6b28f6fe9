/*
 * Implements the t1.c_2 and n_2 interfaces without working bodies. d returns null, and close,
 * getDatabaseName, getWritableDatabase and setWriteAheadLoggingEnabled each end by throwing a
 * NullPointerException. Neither nested class holds any state.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import app.util.n_2;

public final class DatabaseOpenHelper implements t1.c_2, n_2 {

    /**
     * Connection type whose only member, close, throws a NullPointerException instead of
     * returning.
     */
    public static final class DatabaseConnection implements t1.b_2 {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }

    /**
     * Marker implementation of t1.f_2 with no members of its own.
     */
    public static final class EmptyCallback implements t1.f_2 {
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    @NonNull
    public final t1.c_2 d() {
        return null;
    }

    @Override
    @Nullable
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    @NonNull
    @RequiresApi(api = 24)
    public final t1.b_2 getWritableDatabase() {
        throw null;
    }

    @Override
    @RequiresApi(api = 16)
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }
}
