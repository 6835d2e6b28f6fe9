/*
 * Adapts a Boolean callback into a one-argument Kotlin Lambda that forwards each value unchanged
 * and always returns Unit.INSTANCE, whatever the wrapped callback returns.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackWrapper extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackWrapper(Function1<? super Boolean, Unit> booleanCallback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) booleanCallback;
    }

    @Override
    public final Unit invoke(Boolean z) {
        this.callback.invoke(z);
        return Unit.INSTANCE;
    }
}
