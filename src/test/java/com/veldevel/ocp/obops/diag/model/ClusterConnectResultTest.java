/*
 * Tests building tenant connection results through the system() and user() starters, finished by
 * successful or failed, and collecting them in ClusterConnectResult.
 */
package com.veldevel.ocp.obops.diag.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.obops.diag.model.ClusterConnectResult.TenantConnectResult;
import com.veldevel.ocp.obops.diag.model.ClusterConnectResult.TenantConnectResultType;
import com.veldevel.ocp.obops.diag.model.TenantConnectDiagnosis.PossibleReason;

import java.util.List;

import org.junit.jupiter.api.Test;

class ClusterConnectResultTest {

    @Test
    void resultsAreFinishedAsSuccessOrFailure() {
        TenantConnectDiagnosis diagnosis = new TenantConnectDiagnosis(null, "refused", PossibleReason.NO_NETWORK);

        // system() and user() fix the type; successful sets the tenant id with no diagnosis, while
        // failed also stores the given diagnosis.
        TenantConnectResult system = TenantConnectResult.system().successful(1L);
        TenantConnectResult user = TenantConnectResult.user().failed(1002L, diagnosis);
        ClusterConnectResult result = new ClusterConnectResult(9L, system, List.of(user));

        assertThat(system).extracting("type", "tenantId", "successful", "diagnosis")
                .containsExactly(TenantConnectResultType.SYSTEM, 1L, true, null);
        assertThat(user).extracting("type", "tenantId", "successful", "diagnosis")
                .containsExactly(TenantConnectResultType.USER, 1002L, false, diagnosis);
        // The result holds the very system result object it was given.
        assertThat(result.getSystemConnectResult()).isSameAs(system);
        assertThat(result.getTenantConnectResults()).containsExactly(user);
    }
}
