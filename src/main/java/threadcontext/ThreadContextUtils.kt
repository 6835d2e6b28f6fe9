/*
 * Puts a coroutine context's ThreadContextElement values onto the current thread and takes them
 * off again. updateThreadContext counts the elements with countOrElement. It returns
 * NO_THREAD_ELEMENTS, a single element's old value, or a ThreadState that updateState fills.
 * restoreThreadContext must get that same returned value to undo the change.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import symbols.Symbol

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// Counts the thread context elements, or yields the single element when there is exactly one
@JvmField
val countOrElement: (Any?, CoroutineContext.Element) -> Any? = countAll@{ countOrElement, element ->
    if (element !is ThreadContextElement<*>) return@countAll countOrElement
    // A non-Int accumulator is the one element already seen, so it counts as 1. Three elements
    // fold to element, then 2, then 3.
    val number = countOrElement as? Int ?: 1
    if (number == 0) element else number + 1
}

@JvmField
val findThreadElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: element as? ThreadContextElement<*>
}

@JvmField
val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = updateState@{ state, element ->
    if (element !is ThreadContextElement<*>) return@updateState state
    // Each element's previous thread value goes in the next free slot, in fold order, so the
    // restore can hand it back.
    val oldValue = element.updateThreadContext(state.context)
    val index = state.index
    state.values[index] = oldValue
    state.elements[index] = element as ThreadContextElement<Any?>
    state.index = index + 1
    state
}

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // Any other old state comes from a context with exactly one element, so that element is
        // found again and given back its saved value.
        val element = context.fold(null, findThreadElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var state = oldState
    if (state == null) state = context.fold(0, countOrElement)!!
    if (state === 0) return NO_THREAD_ELEMENTS
    if (state is Int) {
        // The ThreadState is built with the element count, and every element writes its old value
        // into it during the fold.
        return context.fold(ThreadState(context, state), updateState)
    } else {
        return (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
