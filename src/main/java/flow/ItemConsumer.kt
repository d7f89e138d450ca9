/*
 * Takes items one by one.
 */
package flow

import items.Item

fun interface ItemConsumer {
    fun accept(item: Item?)
}
