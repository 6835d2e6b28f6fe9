/*
 * Process-wide shared state: a replaceable reflection helper and an atomic init flag that starts
 * false.
 */
package app.tracking;

import androidx.annotation.NonNull;

import app.reflect.jvm.ReflectUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkState {

	@NonNull
	public static volatile ReflectUtils data = new ReflectUtils();

	public final static AtomicBoolean init = new AtomicBoolean();

}
