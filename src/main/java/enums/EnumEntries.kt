/*
 * Types a read-only list whose elements all belong to one enum type E.
 */
package enums

interface EnumEntries<E : Enum<E>> : List<E>
