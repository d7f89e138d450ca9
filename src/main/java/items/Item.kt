/*
 * One item handed to an ItemConsumer.
 */
package items

class Item(val value: Any?)
