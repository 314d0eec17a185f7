/*
 * Acts as a task continuation that passes each fetch response to FirebaseRemoteConfig.f and
 * returns that task. Its companion offers copyBundle, which checks two arguments for null and
 * hands back the target bundle as given.
 */
package app.config

import android.os.Bundle
import app.fetch.FetchSource
import app.tasks.Task
import app.tasks.TaskContinuation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import kotlin.jvm.internal.Intrinsics

class RemoteConfigFetchTask :
  FetchSource,
  TaskContinuation<ConfigFetchHandler.FetchResponse, Void> {

    override fun then(response: ConfigFetchHandler.FetchResponse?): Task<Void> {
      return FirebaseRemoteConfig.f(response)
    }

    companion object {
      @JvmStatic
      fun copyBundle(
        bundle: Bundle?,
        key: String,
        name: String?,
        tag: String,
        target: Bundle
      ): Bundle {
        // Each check throws when the first argument is null and reports the second argument as the
        // parameter name, so bundle is checked under key and name under tag.
        Intrinsics.checkNotNullParameter(bundle, key)
        Intrinsics.checkNotNullParameter(name, tag)
        // A SavedStateWriter wraps the bundle itself, so the target is the result
        return target
      }
    }
}
