package driveapi;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.util.Collections;

import prefs.AppPreferences;

/**
 * Builds the Google sign-in client and the Drive v3 service for a signed-in account. The Drive
 * root URL is read from the preference {@link #ROOT_URL_KEY}; its default is the library's own.
 * Requests carry the OAuth token Google issues for the account, or the fixed token held in the
 * preference {@link #ACCESS_TOKEN_KEY} when one is set (for a Drive server that issues its own).
 */
public final class DriveProvider {

    /** Preference key holding the Drive REST root URL (default {@link Drive#DEFAULT_ROOT_URL}). */
    public static final String ROOT_URL_KEY = "driveRootUrl";

    /** Preference key holding a fixed OAuth access token for Drive requests (default unset). */
    public static final String ACCESS_TOKEN_KEY = "driveAccessToken";

    private DriveProvider() {
    }

    /**
     * Sign-in client asking for the e-mail and the Drive scope for files this app creates.
     */
    public static GoogleSignInClient getClient(Context context) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                .build();
        if (context instanceof Activity) {
            return GoogleSignIn.getClient((Activity) context, options);
        }
        return GoogleSignIn.getClient(context, options);
    }

    /**
     * Drive service acting as the given account, or null when there is no context or account.
     */
    public static Drive getDrive(Context context, GoogleSignInAccount googleSignInAccount) {
        if (context == null || googleSignInAccount == null) {
            return null;
        }
        Account account = googleSignInAccount.getAccount();
        if (account == null) {
            return null;
        }
        String accessToken = AppPreferences.prefs == null ? null
                : AppPreferences.prefs.getString(ACCESS_TOKEN_KEY, null);
        HttpRequestInitializer credential;
        if (accessToken != null) {
            credential = new Credential(BearerToken.authorizationHeaderAccessMethod()).setAccessToken(accessToken);
        } else {
            GoogleAccountCredential accountCredential = GoogleAccountCredential.usingOAuth2(
                    context.getApplicationContext(), Collections.singleton(DriveScopes.DRIVE_FILE));
            accountCredential.setSelectedAccount(account);
            credential = accountCredential;
        }
        return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setApplicationName("myExpense")
                .setRootUrl(getRootUrl())
                .build();
    }

    /** Same as {@link #getDrive(Context, GoogleSignInAccount)}. */
    public static Drive getDriveService(Context context, GoogleSignInAccount googleSignInAccount) {
        return getDrive(context, googleSignInAccount);
    }

    /** The Drive root URL from the preferences, or the library default when unset. */
    public static String getRootUrl() {
        if (AppPreferences.prefs == null) {
            return Drive.DEFAULT_ROOT_URL;
        }
        return AppPreferences.prefs.getString(ROOT_URL_KEY, Drive.DEFAULT_ROOT_URL);
    }
}
