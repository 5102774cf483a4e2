package com.veldevel.ocp.core.i18n;

/**
 * An error that the platform reports: its code, and the key of its message in the message bundle.
 */
public interface ErrorCode {

    String getCode();

    String getKey();
}
