package aloha.inputfield.listeners

/**
 * Enum to define the size of InputField
 *
 * INPUT_FIELD_REGULAR: Small size InputField
 *
 * INPUT_FIELD_LARGE: Large size InputField
 */
enum class InputFieldSize {
    INPUT_FIELD_REGULAR,
    INPUT_FIELD_LARGE
}
