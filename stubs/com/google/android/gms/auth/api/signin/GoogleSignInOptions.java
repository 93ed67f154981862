// Stand-in for Google Sign-In (sign-in service, not to be had here): its sign-in screen is not built;
// the intent is started and whoever answers it, as the service would, hands back the account name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
