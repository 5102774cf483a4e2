/*
 * An OcpException for bad input. Its simple name matches java.lang.IllegalArgumentException, so
 * the import decides which one code throws.
 */
package com.veldevel.ocp.core.exception;

import com.veldevel.ocp.core.i18n.ErrorCode;

public class IllegalArgumentException extends OcpException {

    public IllegalArgumentException(ErrorCode errorCode, Object... args) {
        super(errorCode, args);
    }

    public IllegalArgumentException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(cause, errorCode, args);
    }
}
