package aloha.keyboard.animation

/**
 * A key of the Aloha keyboard, with the text it types.
 */
enum class KeyboardKey(val value: String) {
    KEY_0("0"),
    KEY_1("1"),
    KEY_2("2"),
    KEY_3("3"),
    KEY_4("4"),
    KEY_5("5"),
    KEY_6("6"),
    KEY_7("7"),
    KEY_8("8"),
    KEY_9("9"),
    KEY_000("000"),
    KEY_PLUS("+"),
    KEY_DELETE(""),
    KEY_OPERATOR_PLUS("+"),
    KEY_OPERATOR_MINUS("-"),
    KEY_OPERATOR_MULTIPLY("*"),
    KEY_OPERATOR_DIVIDE("/")
}
