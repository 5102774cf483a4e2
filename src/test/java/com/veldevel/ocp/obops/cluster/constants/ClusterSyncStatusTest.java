/*
 * Checks ClusterSyncStatus: module 605, one distinct Desc number per constant within 101 to 313
 * with both ends used, and a java.lang IllegalArgumentException for an unannotated catalog.
 */
package com.veldevel.ocp.obops.cluster.constants;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.core.logging.LoggingStatus;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ClusterSyncStatusTest {

    @Test
    void catalogHasModule605AndOneDistinctCodePerStatus() {
        assertThat(ClusterSyncStatus.SyncCluster.getNum()).isEqualTo(605);
        // getFields plus isEnumConstant keeps only the constants; a constant without Desc makes
        // getAnnotation return null and num() throw, so each new constant needs that annotation
        // and an unused number in range.
        assertThat(Arrays.stream(ClusterSyncStatus.class.getFields()).filter(Field::isEnumConstant)
                .map(f -> f.getAnnotation(LoggingStatus.Desc.class).num()))
                .hasSize(ClusterSyncStatus.values().length).doesNotHaveDuplicates().contains(101, 313)
                .allMatch(num -> num >= 101 && num <= 313);
    }

    @Test
    void catalogWithoutModuleIsRejected() {
        assertThatThrownBy(() -> LoggingStatus.moduleGeneral(Unnumbered.class))
                .isInstanceOf(IllegalArgumentException.class);
    }

    private enum Unnumbered implements LoggingStatus {
        A
    }
}
