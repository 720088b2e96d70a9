/*
 * Callback contract delivering an auth outcome with message, result object and JSON payload.
 */
package app.auth.callback;

import app.auth.sdk.core.AuthResult;
import org.json.JSONObject;

public interface AuthCallback {
  void onResult(String str, String message, AuthResult info, JSONObject param);
}
