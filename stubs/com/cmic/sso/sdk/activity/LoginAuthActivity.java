// Stand-in for the China Mobile quick-login SDK's sign-in page (the SDK is not served); never shown.
package com.cmic.sso.sdk.activity;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
