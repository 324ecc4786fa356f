/*
 * Immutable left-linked chain of coroutine context elements, where each node holds its newest
 * element and keeps everything added earlier in left. Lookup, key removal, folding and equality
 * all walk this chain.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Concatenation of [left] and [element].
 */
class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Checks the newest element first and moves left; the first match wins, and the leftmost
     * non-combined context is asked last.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds left first, so elements are visited from oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Keys are unique in the chain, so a match here simply drops this node. An unchanged left
     * returns this same node, and a left reduced to EmptyCoroutineContext collapses to the lone
     * element.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Starts at 2 to count this element and the leftmost one, and each further combined node adds
     * 1, so a chain of a, b and c gives 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The leftmost link of a chain is a single element, not a combined context.
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * Order-insensitive: two chains are equal when their sizes match and every element of this is
     * found in other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * A sum over all elements, so it does not depend on order, which matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
