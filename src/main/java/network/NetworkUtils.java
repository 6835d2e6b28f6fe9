/*
 * Collects unrelated static helpers: URL parsing that yields null instead of throwing, a null
 * guard, a suspending delay, a class lookup and two mutually recursive type checks. The delay
 * takes its timer from the continuation's context and falls back to a default one, then reports
 * either suspension or Unit. The type checks follow type aliases by recursion: isUnitLike falls
 * back to isResolvedToAlias, which re-enters isUnitLike on the alias's expanded type until a
 * non-alias type ends the chain.
 */
package network;

import jvm.Intrinsics;

import logging.Logger;

import types.KotlinType;

import binaryclass.KotlinClass;
import binaryclass.KotlinClassFinder;

import java.net.URL;

import core.Unit;

import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.TypeAliasDescriptor;

import coroutines.CancellableContinuationImpl;
import coroutines.DefaultDelay;
import coroutines.Delay;

import intrinsics.ContinuationHelper;

import resolve.DescriptorPredicates;

import coroutinecontext.Continuation;
import coroutinecontext.ContinuationInterceptor;
import coroutinecontext.CoroutineContext;

import suspension.CoroutineSingletons;

import fqnames.FqNameUtils;

import builtins.StandardNames;

import typealiases.TypeAliasUtils;

import symbols.Symbol;

import names.ClassId;

public final class NetworkUtils {
    /**
     * Returns null for an empty string and also when the URL constructor throws, in which case the
     * failure is logged; a null argument throws from length().
     */
    public static URL stringToUrl(String urlString) {
        URL url = null;
        if (urlString.length() > 0) {
            try {
                url = new URL(urlString);
            } catch (Exception e) {
                Logger.log("NetworkHelper",
                        androidx.activity.result.d_2.f("stringToURL: ", urlString, " : ").append(e.toString()).toString());
            }
        }

        return url;
    }

    public static final Symbol noDecision = new Symbol("NO_DECISION");

    /**
     * Throws NullPointerException for a null value and otherwise does nothing.
     */
    public static void checkProvidedNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
    /**
     * Zero or negative durations return Unit at once without suspending; for example delay(0, c)
     * never touches c.
     */
    public static final Object delay(long timeMillis, Continuation continuation) {
        if (timeMillis <= 0L) return Unit.INSTANCE;

        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(ContinuationHelper.intercepted(continuation));
        cancellable.initCancellability();
        // Long.MAX_VALUE means "wait forever": nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) {
            // The context's interceptor is used as the timer only when it implements Delay;
            // otherwise DefaultDelay schedules the resume.
            CoroutineContext.Element element = cancellable.context.get(ContinuationInterceptor.Key.INSTANCE);
            Delay contextDelay;
            if (element instanceof Delay) {
                contextDelay = (Delay)element;
            } else {
                contextDelay = null;
            }

            Delay delay = contextDelay;
            if (contextDelay == null) {
                delay = DefaultDelay.INSTANCE;
            }

            delay.scheduleResumeAfterDelay(timeMillis, cancellable);
        }

        // Any result other than COROUTINE_SUSPENDED is replaced by Unit.
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else return Unit.INSTANCE;
    }

    /**
     * Both arguments must be non-null; returns null when the finder reports no Found result.
     */
    public static final KotlinClass findClassDescriptor(KotlinClassFinder finder, ClassId classId) {
        Intrinsics.checkNotNullParameter(finder, "<this>");
        Intrinsics.checkNotNullParameter(classId, "classId");
        KotlinClassFinder.Result.Found found = finder.findKotlinClass(classId);
        KotlinClass classDescriptor = null;
        if (found != null) {
            classDescriptor = found.kotlinClass;
        }

        return classDescriptor;
    }

    public static final boolean isResolvedToAlias(KotlinType type) {
        DeclarationDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        TypeAliasDescriptor typeAlias;
        if (descriptor instanceof TypeAliasDescriptor) {
            typeAlias = (TypeAliasDescriptor)descriptor;
        } else {
            typeAlias = null;
        }

        if (typeAlias == null) {
            return false;
        } else {
            // checks the type the alias expands to
            return isUnitLike(TypeAliasUtils.expandedType(typeAlias));
        }
    }

    /**
     * Returns true when the descriptor is special and its fully qualified name differs from
     * StandardNames.UNIT; otherwise it defers to the alias check, so a type with no descriptor or
     * no alias yields false.
     */
    public static final boolean isUnitLike(KotlinType type) {
        DeclarationDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        if (descriptor != null) {
            if (DescriptorPredicates.isSpecial(descriptor) && !Intrinsics.areEqual(FqNameUtils.getFqName((ClassDescriptor)descriptor), StandardNames.UNIT)) {
                return true;
            }
        }

        return isResolvedToAlias(type);
    }
}
