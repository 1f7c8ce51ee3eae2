package com.android.pinlibrary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.pinlibrary.utils.state.changepin.ChangePinScreenIntent
import com.android.pinlibrary.utils.state.changepin.ChangePinScreenState
import com.android.pinlibrary.utils.state.createpin.CreatePinScreenIntent
import com.android.pinlibrary.utils.state.createpin.CreatePinScreenState
import com.android.pinlibrary.utils.state.deletepin.DeletePinScreenIntent
import com.android.pinlibrary.utils.state.deletepin.DeletePinScreenState
import com.android.pinlibrary.utils.state.validationpin.ValidationPinScreenIntent
import com.android.pinlibrary.utils.state.validationpin.ValidationPinScreenState

/**
 * Maps each screen intent to that screen's next state; the screens do the checks and storage.
 * States are set synchronously (intents come from composition and clicks on the main thread), so
 * two intents sent back to back are seen in order and the last one wins.
 */
class PinViewModel : ViewModel() {
    /**
     * Each LiveData holds no value until its first intent arrives, so observers receive nothing
     * before InitialState is sent.
     */
    private val createState = MutableLiveData<CreatePinScreenState>()
    val createPinScreenState: LiveData<CreatePinScreenState> = createState
    private val changeState = MutableLiveData<ChangePinScreenState>()
    val changePinScreenState: LiveData<ChangePinScreenState> = changeState
    private val validationState = MutableLiveData<ValidationPinScreenState>()
    val validationPinScreenState: LiveData<ValidationPinScreenState> = validationState
    private val deleteState = MutableLiveData<DeletePinScreenState>()
    val deletePinScreenState: LiveData<DeletePinScreenState> = deleteState

    /**
     * The pin passes unchanged from intent to state, and no check is made here. The overloads are
     * chosen by intent type, so each screen's stream changes only through its own intents.
     */
    fun processIntent(intent: CreatePinScreenIntent) {
        // The when is used as a value over a sealed class, so it must be exhaustive. Adding an
        // intent does not compile until it is mapped here.
        createState.value = when (intent) {
            CreatePinScreenIntent.InitialState -> CreatePinScreenState.InitialState
            is CreatePinScreenIntent.EnterPin -> CreatePinScreenState.EnteringPinState(intent.pin)
            is CreatePinScreenIntent.ConfirmPin -> CreatePinScreenState.ConfirmingPinState(intent.pin)
            CreatePinScreenIntent.CreatePin -> CreatePinScreenState.PinCreatedState
        }
    }

    /**
     * The change state holds only one pin at a time. The next step's pin replaces the current pin.
     */
    fun processIntent(intent: ChangePinScreenIntent) {
        changeState.value = when (intent) {
            ChangePinScreenIntent.InitialState -> ChangePinScreenState.InitialState
            is ChangePinScreenIntent.EnterCurrentPin -> ChangePinScreenState.EnteringCurrentPin(intent.currentPin)
            is ChangePinScreenIntent.EnterNewPin -> ChangePinScreenState.EnteringNewPin(intent.newPin)
            is ChangePinScreenIntent.ConfirmNewPin -> ChangePinScreenState.ConfirmingNewPin(intent.newPin)
            ChangePinScreenIntent.ChangePin -> ChangePinScreenState.PinChangedSuccess
        }
    }

    /**
     * Validation has no confirm step. EnterPin is followed directly by ValidatePin.
     */
    fun processIntent(intent: ValidationPinScreenIntent) {
        validationState.value = when (intent) {
            ValidationPinScreenIntent.InitialState -> ValidationPinScreenState.InitialState
            is ValidationPinScreenIntent.EnterPin -> ValidationPinScreenState.EnteringPinState(intent.pin)
            ValidationPinScreenIntent.ValidatePin -> ValidationPinScreenState.PinValidatedState
        }
    }

    /**
     * Delete follows the same two steps as validation, ending in PinDeletedState.
     */
    fun processIntent(intent: DeletePinScreenIntent) {
        deleteState.value = when (intent) {
            DeletePinScreenIntent.InitialState -> DeletePinScreenState.InitialState
            is DeletePinScreenIntent.EnterPin -> DeletePinScreenState.EnteringPinState(intent.pin)
            DeletePinScreenIntent.DeletePin -> DeletePinScreenState.PinDeletedState
        }
    }
}
