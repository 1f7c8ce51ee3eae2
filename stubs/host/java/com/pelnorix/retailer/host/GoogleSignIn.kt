package com.pelnorix.retailer.host

import android.content.ComponentName
import android.content.Context
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.util.concurrent.Executor

/**
 * The phone's Google sign-in as Credential Manager reaches it under Robolectric, where there are no Play services:
 * a credential provider that the phone lists for the app (as the Play services provider would be, in place of the
 * platform's credential service, which Robolectric offers but which answers nothing), answering a
 * "Sign in with Google" request with a Google ID token for the account chosen by the start or the test, or as
 * cancelled when the user closes the account picker (no account chosen). The token is an unsigned JWT whose
 * payload names the account: iss, aud (the request's client id), sub, email, name, picture, nonce (the request's).
 * Usage: `GoogleSignIn.choose(GoogleSignIn.Account("a@mail.example", "A"))` before the app asks; `choose(null)` cancels.
 */
class GoogleSignIn(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    data class Account(val email: String, val name: String, val picture: String? = null)

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val options = request.credentialOptions
        val clientId = options.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()?.serverClientId
            ?: options.filterIsInstance<GetGoogleIdOption>().firstOrNull()?.serverClientId
        val nonce = options.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()?.nonce
            ?: options.filterIsInstance<GetGoogleIdOption>().firstOrNull()?.nonce
        val a = account
        executor.execute {
            when {
                clientId == null -> callback.onError(GetCredentialUnsupportedException("Only Google sign-in is offered here"))
                a == null -> callback.onError(GetCredentialCancellationException("The account picker was closed"))
                else -> callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder()
                    .setId(a.email).setIdToken(token(a, clientId, nonce)).setDisplayName(a.name)
                    .setProfilePictureUri(a.picture?.let(Uri::parse)).build()))
            }
        }
    }

    /**
     * Always refuses to create a credential, where Play services can save one.
     */
    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException("Not offered here")) }

    /**
     * Reports success without clearing anything.
     */
    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) = executor.execute { callback.onResult(null) }

    companion object {
        /** The account the user picks; null: the picker is closed. */
        @Volatile var account: Account? = null

        /**
         * Puts the provider on the phone (as the app's manifest would list it) and sets the account to answer with.
         * The platform's own credential service is taken away, so Credential Manager turns to this provider.
         */
        fun choose(account: Account?) {
            this.account = account
            val app = RuntimeEnvironment.getApplication()
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = GoogleSignIn::class.java.name + "Service"
                applicationInfo = app.applicationInfo
                metaData = Bundle().apply { putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleSignIn::class.java.name) }
            })
        }

        private fun token(a: Account, clientId: String, nonce: String?): String {
            fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            val payload = linkedMapOf("iss" to "https://accounts.google.com", "aud" to clientId, "sub" to a.email.hashCode().toUInt().toString(),
                "email" to a.email, "email_verified" to true, "name" to a.name, "picture" to a.picture, "nonce" to nonce,
                "iat" to System.currentTimeMillis() / 1000).filterValues { it != null }
            // Unsigned ("alg":"none", empty third part), unlike Google's ID tokens, which carry an
            // RS256 signature. Any check of the signature will refuse it.
            return b64("""{"alg":"none","typ":"JWT"}""") + "." + b64(Gson().toJson(payload)) + "."
        }
    }
}
