package com.veldevel.ocp.core.operation.status;

import com.veldevel.ocp.core.i18n.ErrorCodes;

import lombok.Builder;
import lombok.Value;

/**
 * The diagnosis of a failed operation: its type, its error code with the message arguments, and the
 * message keys of the likely reason and the suggested action.
 */
public interface ExceptionDiagnosis {

    String getType();

    ErrorCodes getErrorCode();

    Object[] getArgs();

    ExceptionDiagnosisMessage getDiagnosisMessage();

    @Value
    @Builder
    class ExceptionDiagnosisMessage {
        String reasonKey;
        Object[] reasonArgs;
        String actionKey;
    }
}
