/*
 * Holds a status code, a non-null response body and an optional ResultCallback in public mutable
 * fields.
 */
package com.pingplusplus.android;

import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiResponse {
    @JvmField
    public int statusCode;
    @JvmField
    @NotNull
    public String responseBody;
    @JvmField
    @Nullable
    public ResultCallback callback;

    /**
     * The headers map is accepted but not stored in any field.
     */
    public ApiResponse(int statusCode, @NotNull String responseBody, @Nullable Map<String, ? extends List<String>> headers, @Nullable ResultCallback callback) {
        // Throws when responseBody is null, so the field starts non-null.
        Intrinsics.checkParameterIsNotNull(responseBody, "responseBody");
        this.statusCode = statusCode;
        this.responseBody = responseBody;
        this.callback = callback;
    }

}
