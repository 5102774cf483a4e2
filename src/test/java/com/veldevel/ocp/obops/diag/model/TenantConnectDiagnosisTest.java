/*
 * Tests TenantConnectDiagnosis, the error detail for a failed tenant connection. ConnectInfo is
 * built from the connector's properties, and each PossibleReason supplies reason and action
 * message keys under one prefix. Only the no-server reason passes arguments, the address and port,
 * into its message.
 */
package com.veldevel.ocp.obops.diag.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.i18n.I18nService;
import com.veldevel.ocp.obops.diag.model.TenantConnectDiagnosis.ConnectInfo;
import com.veldevel.ocp.obops.diag.model.TenantConnectDiagnosis.PossibleReason;
import com.veldevel.ocp.obsdk.connector.ConnectProperties;

import org.junit.jupiter.api.Test;

class TenantConnectDiagnosisTest {

    /**
     * Shared start of every reason and action key.
     */
    private static final String PREFIX = "ocp.ops.status-analysis.exception.ob-connect-failed";

    @Test
    void noServerReasonNamesTheAddressConnectedTo() {
        ConnectProperties properties = new ConnectProperties();
        properties.setAddress("10.0.0.1");
        properties.setPort(2881);
        properties.setUsername("admin");
        properties.setTenantName("t1");
        properties.setClusterName("c1");
        properties.setDatabase("db1");
        ConnectInfo connectInfo = ConnectInfo.fromConnectProperties(properties);
        TenantConnectDiagnosis diagnosis = new TenantConnectDiagnosis(connectInfo, "timeout", PossibleReason.NO_SERVER);

        // The user is built as username@tenant#cluster, here admin@t1#c1.
        assertThat(connectInfo).extracting("address", "port", "tenantName", "user", "database")
                .containsExactly("10.0.0.1", 2881, "t1", "admin@t1#c1", "db1");
        assertThat(diagnosis.getType()).isEqualTo("OB_CONNECT_FAILED");
        assertThat(diagnosis.getErrorCode()).isEqualTo(ErrorCodes.OB_CONNECT_FAILED);
        // The diagnosis carries no arguments of its own; the address and port go into the message
        // instead.
        assertThat(diagnosis.getArgs()).isEmpty();
        assertThat(diagnosis.getDiagnosisMessage()).extracting("reasonKey", "actionKey", "reasonArgs")
                .containsExactly(PREFIX + ".no-server.reason", PREFIX + ".no-server.action",
                        new Object[] {"10.0.0.1", 2881});
        // Rendering the reason with its arguments must include address:port, so the bundle text
        // uses both.
        assertThat(new I18nService().i18n(diagnosis.getDiagnosisMessage().getReasonKey(),
                diagnosis.getDiagnosisMessage().getReasonArgs())).contains("10.0.0.1:2881");
    }

    @Test
    void otherReasonsHaveKeysWithoutArgs() {
        TenantConnectDiagnosis diagnosis = new TenantConnectDiagnosis(null, "denied", PossibleReason.AUTH_FAILED);

        // Without arguments the reason args are null, not an empty array.
        assertThat(diagnosis.getDiagnosisMessage()).extracting("reasonKey", "actionKey", "reasonArgs")
                .containsExactly(PREFIX + ".auth-failed.reason", PREFIX + ".auth-failed.action", null);
        I18nService i18nService = new I18nService();
        // Each reason's keys must resolve in the message bundle; i18n returning the key itself
        // counts as unresolved.
        for (PossibleReason reason : PossibleReason.values()) {
            assertThat(i18nService.i18n(reason.getActionKey())).isNotEqualTo(reason.getActionKey());
            assertThat(i18nService.i18n(reason.getReasonKey())).isNotEqualTo(reason.getReasonKey());
        }
    }
}
