/*
 * Pairs a string value with a field type taken from IdentifiedEnum.
 */
package app.event

import enums.IdentifiedEnum

data class Field(val fieldType: IdentifiedEnum, val value: String)
