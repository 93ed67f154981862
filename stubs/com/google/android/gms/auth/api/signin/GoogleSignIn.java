// Stand-in for Google Sign-In (sign-in service, not to be had here): its sign-in screen is not built;
// the intent is started and whoever answers it, as the service would, hands back the account name.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The signed-in account is kept in the app's preferences, as the service keeps it; a sign-in
 * result carries it as the AccountManager.KEY_ACCOUNT_NAME extra.
 */
public final class GoogleSignIn {
    private static Context store;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        store = activity.getApplicationContext();
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return prefs(context).contains(AccountManager.KEY_ACCOUNT_NAME) ? new GoogleSignInAccount() : null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            return Tasks.forException(new Exception("Sign-in cancelled"));
        }
        prefs(store).edit().putString(AccountManager.KEY_ACCOUNT_NAME, name).apply();
        return Tasks.forResult(new GoogleSignInAccount());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
