package com.android.pinlibrary.utils.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.pinlibrary.utils.enums.PinCodeScenario

/**
 * Process-wide link between the host and the PIN screens: the host sets the scenario and registers
 * one callback per result (a new registration replaces the old one); the screens report results
 * through the setters, which call the registered callback, if any.
 */
class PinCodeStateManager private constructor() {
    private val scenario = MutableLiveData<PinCodeScenario>()
    val currentScenario: LiveData<PinCodeScenario> = scenario

    private var creationCallback: ((Boolean) -> Unit)? = null
    private var validationCallback: ((Boolean) -> Unit)? = null
    private var biometricCallback: ((Boolean) -> Unit)? = null
    private var deletionCallback: ((Boolean) -> Unit)? = null
    private var changeCallback: ((Boolean) -> Unit)? = null
    private var resetPasswordCallback: (() -> Unit)? = null
    private var loginAttemptsExpendedCallback: (() -> Unit)? = null

    // Set on the main thread, so the screens read the new scenario in their first composition.
    fun setScenario(pinCodeScenario: PinCodeScenario) {
        scenario.value = pinCodeScenario
    }

    /**
     * Returns false until a scenario has been set, because the value is null until then.
     */
    fun isValidationEnabled(): Boolean = scenario.value == PinCodeScenario.VALIDATION

    /**
     * With no callback registered, the result is dropped. It is not kept for a later registration.
     */
    fun setCreationSuccess(success: Boolean) = creationCallback?.invoke(success)
    fun setValidationSuccess(success: Boolean) = validationCallback?.invoke(success)
    fun setBiometricAuthentication(success: Boolean) = biometricCallback?.invoke(success)
    fun setDeletionSuccess(success: Boolean) = deletionCallback?.invoke(success)
    fun setResetPassword() = resetPasswordCallback?.invoke()
    fun setLoginAttemptsExpended() = loginAttemptsExpendedCallback?.invoke()

    /**
     * Unlike the other results, the last change result is kept and can be read. Every set calls
     * the callback, even when the value is unchanged.
     */
    var changeSuccess = false
        set(value) {
            field = value
            changeCallback?.invoke(value)
        }

    fun onCreationSuccess(callback: (Boolean) -> Unit) { creationCallback = callback }
    fun onValidationSuccess(callback: (Boolean) -> Unit) { validationCallback = callback }
    fun onBiometricAuthentication(callback: (Boolean) -> Unit) { biometricCallback = callback }
    fun onDeletionSuccess(callback: (Boolean) -> Unit) { deletionCallback = callback }
    fun onChangeSuccess(callback: (Boolean) -> Unit) { changeCallback = callback }
    fun onResetPassword(callback: () -> Unit) { resetPasswordCallback = callback }
    fun onLoginAttemptsExpended(callback: () -> Unit) { loginAttemptsExpendedCallback = callback }

    companion object {
        /**
         * Created when the class loads, and the only instance because the constructor is private.
         * Registered callbacks stay referenced for the life of the process until they are
         * replaced.
         */
        private val instance = PinCodeStateManager()

        fun getInstance(): PinCodeStateManager = instance
    }
}
