/*
 * Static helpers plus a shared instance slot that PerfLogger fills. They find the Application
 * behind a Context, fetch the last element of an Iterable, cache the intercepted form of a
 * coroutine continuation, remove elements from a List, map primitive classes to their wrapper
 * classes, create a coroutine from a suspend lambda, count a function's parameters, and print
 * SLF4J-prefixed messages to stderr. No method here reads instance.
 */
package performance;

import intrinsics.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import reflection.FunctionDescriptor;

import coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;

import coroutinesimpl.ContinuationImpl;
import coroutinesimpl.SuspendLambda;

import predicates.Predicate;

import functions.Function2;

public class Utils {

    /**
     * The PerfLogger constructor sets this lazily under a lock on Utils.class; nothing in this
     * class assigns it.
     */
    public static Utils instance;

    public static Application getApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context result = context;
        // Unwraps nested ContextWrappers through getBaseContext until an Application turns up;
        // reaching a base that is not a wrapper ends the loop, and the method throws.
        while (result instanceof ContextWrapper) {
            result = ((ContextWrapper) result).getBaseContext();
            if (result instanceof Application) {
                return (Application) result;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    public static Object getLast(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            throw new NoSuchElementException();
        }

        // For an empty iterable that is not a List, the first next() throws
        // NoSuchElementException, as the List branch does; other iterables are walked to the end.
        Iterator it = iterable.iterator();
        Object next = it.next();
        while (it.hasNext()) {
            next = it.next();
        }
        return next;
    }

    public static final Continuation getIntercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl == null) {
            return continuation;
        }
        // The intercepted continuation is worked out once and cached on the ContinuationImpl, and
        // later calls return the cached value.
        Continuation cont = continuationImpl.intercepted;
        if (cont == null) {
            CoroutineContext context = continuationImpl.context;
            Intrinsics.checkNotNull(context);
            ContinuationInterceptor continuationInterceptor = context.get(ContinuationInterceptor.Key.INSTANCE);
            // Falls back to the continuation itself when the context has no interceptor or the
            // interceptor returns null.
            if (continuationInterceptor == null || (cont = continuationInterceptor.interceptContinuation(continuationImpl)) == null) {
                cont = continuationImpl;
            }
            continuationImpl.intercepted = cont;
        }
        return cont;
    }

    // Removes matching elements after index end, then every element from end - 1 down to start.
    public static void removeIf(List list, Predicate predicate, int start, int end) {
        // Indices go downward, so each removal shifts only elements that were already visited.
        for (int i = list.size() - 1; i > end; i--) {
            if (predicate.apply(list.get(i))) {
                list.remove(i);
            }
        }
        for (int i = end - 1; i >= start; i--) {
            list.remove(i);
        }
    }


    /**
     * Example: int.class gives Integer.class, while String.class and Integer.class come back
     * unchanged.
     */
    public static Class<?> wrapperClass(Class<?> cls) {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Character.TYPE) {
            return Character.class;
        }
        if (cls == Boolean.TYPE) {
            return Boolean.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        return cls == Void.TYPE ? Void.class : cls;
    }

    public static final Continuation createCoroutine(
            Object obj,
            Continuation completion,
            Function2 function2
    ) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The cast requires function2 to be a SuspendLambda; any other Function2 implementation
        // throws ClassCastException.
        return ((SuspendLambda) function2).create(obj, completion);
    }

    public static final int arity(FunctionDescriptor functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "$this$arity");
        return functionDescriptor.getParameters().size();
    }

    public static final void printSlf4jError(String msg) {
        System.err.println("SLF4J: " + msg);
    }
}
