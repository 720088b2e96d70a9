// Stand-in for the Ping++ payment SDK's result callback type (not served), as ApiResponse names it.
package com.pingplusplus.android;

public interface ResultCallback {
}
