/*
 * Describes why a connection to a tenant failed: the connection details used, the raw error
 * message and a category of likely cause. The Jackson-annotated constructors let a stored
 * diagnosis be read back from JSON. getDiagnosisMessage turns the category into message keys for
 * the reason and the suggested action.
 */
package com.veldevel.ocp.obops.diag.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.operation.status.ExceptionDiagnosis;
import com.veldevel.ocp.obsdk.connector.ConnectProperties;

import lombok.Builder;
import lombok.Getter;
import lombok.Value;

@Value
@Builder
public class TenantConnectDiagnosis implements ExceptionDiagnosis {

    /**
     * Shared by every PossibleReason key; the enum constructor appends the reason suffix and then
     * ".reason" or ".action".
     */
    private static final String KEY_PREFIX = "ocp.ops.status-analysis.exception.ob-connect-failed";

    ConnectInfo connectInfo;

    String errorMessage;

    PossibleReason possibleReason;

    @JsonCreator
    public TenantConnectDiagnosis(
            @JsonProperty("connectInfo") ConnectInfo connectInfo,
            @JsonProperty("errorMessage") String errorMessage,
            @JsonProperty("possibleReason") PossibleReason possibleReason) {
        this.connectInfo = connectInfo;
        this.errorMessage = errorMessage;
        this.possibleReason = possibleReason;
    }

    public String getType() {
        return "OB_CONNECT_FAILED";
    }

    @Override
    public ErrorCodes getErrorCode() {
        return ErrorCodes.OB_CONNECT_FAILED;
    }

    /**
     * Empty, so the error code's message takes no arguments; the detail is in the diagnosis
     * message instead.
     */
    public Object[] getArgs() {
        return new Object[0];
    }

    /**
     * possibleReason must be non-null, because both keys are read from it before any check.
     */
    public ExceptionDiagnosisMessage getDiagnosisMessage() {
        ExceptionDiagnosisMessage.ExceptionDiagnosisMessageBuilder builder = ExceptionDiagnosisMessage.builder();
        builder.reasonKey(possibleReason.getReasonKey());
        builder.actionKey(possibleReason.getActionKey());
        // Only NO_SERVER fills its reason text with the target address and port; every other
        // reason uses its keys without arguments.
        if (possibleReason == PossibleReason.NO_SERVER) {
            builder.reasonArgs(new Object[] {connectInfo.getAddress(), connectInfo.getPort()});
        }
        return builder.build();
    }

    @Value
    @Builder
    public static class ConnectInfo {

        String address;

        Integer port;

        String tenantName;

        String user;

        String database;

        @JsonCreator
        public ConnectInfo(
                @JsonProperty("address") String address,
                @JsonProperty("port") Integer port,
                @JsonProperty("tenantName") String tenantName,
                @JsonProperty("user") String user,
                @JsonProperty("database") String database) {
            this.address = address;
            this.port = port;
            this.tenantName = tenantName;
            this.user = user;
            this.database = database;
        }

        /**
         * The user is the full username from the properties, not a short name.
         */
        public static ConnectInfo fromConnectProperties(ConnectProperties connectProperties) {
            return builder()
                    .address(connectProperties.getAddress())
                    .port(connectProperties.getPort())
                    .tenantName(connectProperties.getTenantName())
                    .user(connectProperties.getFullUsername())
                    .database(connectProperties.getDatabase())
                    .build();
        }

    }

    public enum PossibleReason {

        AUTH_FAILED("auth-failed"),
        NO_PRIVILEGE("no-privilege"),
        NO_SERVER("no-server"),
        NO_NETWORK("no-network");

        @Getter
        private final String reasonKey;

        @Getter
        private final String actionKey;

        /**
         * For example, NO_SERVER gives the prefix followed by ".no-server.reason" and the prefix
         * followed by ".no-server.action".
         */
        PossibleReason(String key) {
            reasonKey = KEY_PREFIX + "." + key + ".reason";
            actionKey = KEY_PREFIX + "." + key + ".action";
        }

    }
}
