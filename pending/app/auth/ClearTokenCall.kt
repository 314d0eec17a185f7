/*
 * Sends a clear-token request to a remote auth service over Binder. accept wraps the owning API
 * client and the completion source in a ClearTokenCallback. It then writes that callback's binder,
 * the request and the context's API metadata into one parcel and sends it as transaction 4. The
 * outcome arrives later through the callback, not as a return value.
 */
package app.auth

import android.os.IInterface
import apimetadata.ApiMetadataProvider
import authapi.AuthApiClient
import authapi.AuthClientImpl
import authapi.AuthService
import authapi.ClearTokenCallback
import authapi.ParcelWriter
import com.google.android.gms.auth.api.identity.ClearTokenRequest
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import tasks.ClearTokenCallbackType

class ClearTokenCall(val apiClient: Any?, val request: Any?) : RemoteCall<Any?, Any?> {
    override fun accept(client: Any?, completionSource: Any?) {
        val owner = apiClient as AuthApiClient
        val callbackSource = completionSource as ClearTokenCallbackType
        val gmsClient = client as AuthClientImpl
        val callback: IInterface = ClearTokenCallback(owner, callbackSource)
        val service = gmsClient.service as AuthService
        val clearTokenRequest = request as ClearTokenRequest
        Preconditions.checkNotNull(clearTokenRequest)
        val metadata = ApiMetadataProvider.forContext(gmsClient.context)
        val parcel = service.obtainParcel()
        // The parcel is read back in the order it was written, so this order must stay in step
        // with what the service reads.
        parcel.writeStrongBinder(callback.asBinder())
        ParcelWriter.writeParcelable(parcel, clearTokenRequest)
        ParcelWriter.writeParcelable(parcel, metadata)
        service.transact(4, parcel)
    }
}
