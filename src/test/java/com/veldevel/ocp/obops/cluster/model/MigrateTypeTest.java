/*
 * Checks MigrateType.opposite over every value. The expected list follows the declaration order of
 * the values, so reordering the enum breaks this test. NOT_IN_MIGRATE maps to itself.
 */
package com.veldevel.ocp.obops.cluster.model;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MigrateTypeTest {

    @Test
    void oppositeSwapsDirectionAndKeepsNonMigration() {
        assertThat(Arrays.stream(MigrateType.values()).map(MigrateType::opposite)).containsExactly(
                MigrateType.MIGRATE_OUT, MigrateType.MIGRATE_IN, MigrateType.ROLLBACK_MIGRATE_OUT,
                MigrateType.ROLLBACK_MIGRATE_IN, MigrateType.NOT_IN_MIGRATE);
    }
}
