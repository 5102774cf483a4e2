/*
 * Holds the values for a prompt about an abnormal arbitration service status. Each field except
 * the query is tagged with a prompt attribute key, and getPromptType returns one fixed type
 * string.
 */
package com.veldevel.ocp.obops.arbitration.model;

import com.veldevel.ocp.ai.model.analyze.PromptAttribute;
import com.veldevel.ocp.ai.model.analyze.PromptPayload;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Arbitration status prompt data payload.
 */
@Data
@NoArgsConstructor
public class ArbitrationStatusPromptPayload implements PromptPayload {

    public ArbitrationStatusPromptPayload(String query){
        this.query = query;
    }

    /**
     * Query has no PromptAttribute tag, so it is exposed only through getQuery and not as a tagged
     * attribute.
     */
    private String query;
    @PromptAttribute("ARBITRATION_ADDRESS")
    private String arbitrationAddress;
    @PromptAttribute("ARBITRATION_VERSION")
    private String arbitrationVersion;
    @PromptAttribute("CURRENT_STATUS")
    private String currentStatus;
    @PromptAttribute("EXCEPTION_TYPE")
    private String exceptionType;
    @PromptAttribute("REASON")
    private String reason;
    @PromptAttribute("SOLUTION")
    private String solution;
    @PromptAttribute("DIAGNOSIS_MESSAGE")
    private String diagnosisMessage;

    @Override
    public String getPromptType() {
        // Constant, whatever the field values are.
        return "ARBITRATION_SERVICE_ABNORMAL_STATUS";
    }

    @Override
    public String getQuery() {
        return this.query;
    }

}
