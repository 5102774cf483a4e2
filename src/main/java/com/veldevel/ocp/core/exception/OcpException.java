package com.veldevel.ocp.core.exception;

import com.veldevel.ocp.core.i18n.ErrorCode;

import java.util.Arrays;

import lombok.Getter;

/**
 * The platform's exception: it carries its error code and the arguments of the code's message.
 */
@Getter
public class OcpException extends RuntimeException {

    private final transient ErrorCode errorCode;
    private final transient Object[] args;

    public OcpException(ErrorCode errorCode, Object... args) {
        this(null, errorCode, args);
    }

    public OcpException(Throwable cause, ErrorCode errorCode, Object... args) {
        super(errorCode.getCode() + (args == null || args.length == 0 ? "" : " " + Arrays.deepToString(args)),
                cause);
        this.errorCode = errorCode;
        this.args = args;
    }
}
