/*
 * Each guard throws only when its expression is false, passing the error code and arguments into
 * the exception; newException builds an exception without throwing it.
 */
package com.veldevel.ocp.core.util;

import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.exception.NotFoundException;
import com.veldevel.ocp.core.exception.OcpException;
import com.veldevel.ocp.core.exception.UnexpectedException;
import com.veldevel.ocp.core.i18n.ErrorCode;
import com.veldevel.ocp.core.i18n.ErrorCodes;

/**
 * Guards that throw the platform's exceptions, each carrying its error code and message arguments.
 */
public class ExceptionUtils {

    private ExceptionUtils() {}

    /**
     * Throws the platform's own IllegalArgumentException imported above, not the java.lang one.
     */
    public static void illegalArgs(boolean expression, ErrorCode errorCode, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(errorCode, args);
        }
    }

    /**
     * Falls back to COMMON_ILLEGAL_ARGUMENT; a call whose first vararg is an ErrorCode resolves to
     * the more specific overload above instead.
     */
    public static void illegalArgs(boolean expression, Object... args) {
        illegalArgs(expression, ErrorCodes.COMMON_ILLEGAL_ARGUMENT, args);
    }

    /**
     * Another name for illegalArgs with an explicit code, throwing the same exception.
     */
    public static void require(boolean expression, ErrorCode errorCode, Object... args) {
        illegalArgs(expression, errorCode, args);
    }

    /**
     * Signals a missing resource with NotFoundException when the expression is false.
     */
    public static void notFound(boolean expression, ErrorCode errorCode, Object... args) {
        if (!expression) {
            throw new NotFoundException(errorCode, args);
        }
    }

    /**
     * Throws UnexpectedException when the expression is false.
     */
    public static void unExpected(boolean expression, ErrorCode errorCode, Object... args) {
        if (!expression) {
            throw new UnexpectedException(errorCode, args);
        }
    }

    /**
     * Always throws; because it is declared void, call sites that need an expression can throw
     * newException's result instead.
     */
    public static void throwLocalized(ErrorCode errorCode, Object... args) {
        throw newException(errorCode, args);
    }

    /**
     * Returns an OcpException typed as RuntimeException, so callers write throw newException(...).
     */
    public static RuntimeException newException(ErrorCode errorCode, Object... args) {
        return new OcpException(errorCode, args);
    }
}
