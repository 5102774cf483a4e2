/*
 * Holds the data for a prompt about an abnormal cluster status. Each annotated field is bound to
 * the attribute name given in its PromptAttribute. The query field has no annotation; it is set
 * through the one-argument constructor and returned by getQuery. getPromptType always returns the
 * same fixed type string.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.ai.model.analyze.PromptAttribute;
import com.veldevel.ocp.ai.model.analyze.PromptPayload;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ClusterStatusPromptPayload implements PromptPayload {

    private String query;

    @PromptAttribute("OB_CLUSTER_NAME")
    private String clusterName;

    @PromptAttribute("OB_CLUSTER_VERSION")
    private String clusterVersion;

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

    public ClusterStatusPromptPayload(String query) {
        this.query = query;
    }

    public String getPromptType() {
        return "OB_CLUSTER_ABNORMAL_STATUS";
    }

    public String getQuery() {
        return query;
    }
}
