package com.android.pinlibrary.utils.keyboard

/**
 * The keys of the PIN pad. A digit key carries the digit it adds to the PIN; the fingerprint and
 * clear keys carry none.
 */
enum class KeyboardButtonEnum(val digit: String? = null) {
    BUTTON_0("0"),
    BUTTON_1("1"),
    BUTTON_2("2"),
    BUTTON_3("3"),
    BUTTON_4("4"),
    BUTTON_5("5"),
    BUTTON_6("6"),
    BUTTON_7("7"),
    BUTTON_8("8"),
    BUTTON_9("9"),
    /**
     * These keys have no digit. PinCodeContent handles them by name, before its digit branch.
     */
    BUTTON_FINGERPRINT,
    BUTTON_CLEAR
}
