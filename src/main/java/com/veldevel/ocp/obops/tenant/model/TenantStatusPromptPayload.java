/*
 * Holds the details of one tenant found in an abnormal status, as a prompt payload. Each field
 * marked with PromptAttribute carries a named key for its value, and getPromptType returns a fixed
 * type name.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.ai.model.analyze.PromptAttribute;
import com.veldevel.ocp.ai.model.analyze.PromptPayload;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
@Data
public class TenantStatusPromptPayload implements PromptPayload {

    /**
     * The query has no PromptAttribute key, unlike every other field. The one-argument constructor
     * sets it and leaves the other fields null.
     */
    String query;

    @PromptAttribute("OB_CLUSTER_NAME")
    String clusterName;

    @PromptAttribute("OB_CLUSTER_VERSION")
    String clusterVersion;

    @PromptAttribute("TENANT_NAME")
    String tenantName;

    @PromptAttribute("CURRENT_STATUS")
    String currentStatus;

    @PromptAttribute("EXCEPTION_TYPE")
    String exceptionType;

    @PromptAttribute("REASON")
    String reason;

    @PromptAttribute("SOLUTION")
    String solution;

    @PromptAttribute("DIAGNOSIS_MESSAGE")
    String diagnosisMessage;

    public TenantStatusPromptPayload(String query) {
        this.query = query;
    }

    @Override
    public String getPromptType() {
        // The same type name is returned for every instance, whatever the field values.
        return "OB_TENANT_ABNORMAL_STATUS";
    }
}
