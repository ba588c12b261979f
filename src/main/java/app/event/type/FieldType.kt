/*
 * Chooses whether a form field is typed or filled from a date or time picker.
 */
package app.event.type

enum class FieldType {
  NORMAL,
  DATE_PICKER,
  TIME_PICKER
}
