// Stand-in for Google Sign-In (sign-in service, not to be had here): its sign-in screen is not built;
// the intent is started and whoever answers it, as the service would, hands back the account name.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }
}
