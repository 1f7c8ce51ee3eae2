package com.android.pinlibrary.utils.state.deletepin

/**
 * Steps of the delete-PIN screen. PinViewModel maps each one to a DeletePinScreenState.
 */
sealed class DeletePinScreenIntent {
    data object InitialState : DeletePinScreenIntent()
    data class EnterPin(val pin: String) : DeletePinScreenIntent()
    data object DeletePin : DeletePinScreenIntent()
}
