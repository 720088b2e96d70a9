// Stand-in for the China Mobile quick-login SDK's auth result type, as the given AuthCallback names
// it (the SDK is not served).
package app.auth.sdk.core;

public class AuthResult {
}
