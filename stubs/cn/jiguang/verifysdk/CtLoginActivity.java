// Stand-in for JVerification's CtLoginActivity (the SDK is not served): the one-key sign-in page,
// which the stand-in never shows.
package cn.jiguang.verifysdk;

import android.app.Activity;

public class CtLoginActivity extends Activity {
}
