package com.android.pinlibrary.utils.enums

/**
 * What the PIN screen is shown for; PinCodeScreen picks the matching screen.
 */
enum class PinCodeScenario {
    /**
     * PinCodeContent uses CREATION by default and passes the scenario to Keyboard.
     */
    CREATION,
    CHANGE,
    VALIDATION,
    DELETION
}
