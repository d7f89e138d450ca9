/*
 * Turns a 1-based enum code into the constant's ordinal.
 */
package enums

object EnumOrdinals {
    fun ordinalOf(code: Int): Int = code - 1
}
