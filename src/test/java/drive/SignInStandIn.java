package drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Plays the Google sign-in service's part for tests: the signed-in account is the one held in the
 * library's account Storage (which the sign-in screen writes and sign-out clears), read each time
 * instead of from the library's process-wide cache; signing out forgets it.
 */
@Implements(GoogleSignIn.class)
public class SignInStandIn {

    @Implementation
    protected static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }

    /** The sign-in client's sign-out, which the service confirms: the stored account is forgotten. */
    @Implements(GoogleSignInClient.class)
    public static class Client {
        @RealObject
        private GoogleSignInClient client;

        @Implementation
        protected Task<Void> signOut() {
            Storage.getInstance(client.getApplicationContext()).clear();
            return Tasks.forResult(null);
        }
    }
}
