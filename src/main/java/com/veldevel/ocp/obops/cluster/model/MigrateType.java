/*
 * Names the direction of a migration step and maps each direction to its counterpart.
 */
package com.veldevel.ocp.obops.cluster.model;

public enum MigrateType {

    MIGRATE_IN,  // 迁入
    MIGRATE_OUT, // 迁出
    ROLLBACK_MIGRATE_IN, // 迁入回滚
    ROLLBACK_MIGRATE_OUT, // 迁出回滚
    NOT_IN_MIGRATE;  // 非迁移操作

    /**
     * Swaps in and out while keeping rollback status, so ROLLBACK_MIGRATE_IN becomes
     * ROLLBACK_MIGRATE_OUT; NOT_IN_MIGRATE reaches the default branch and maps to itself.
     */
    public MigrateType opposite() {
        switch (this) {
            case MIGRATE_IN:
                return MIGRATE_OUT;
            case MIGRATE_OUT:
                return MIGRATE_IN;
            case ROLLBACK_MIGRATE_IN:
                return ROLLBACK_MIGRATE_OUT;
            case ROLLBACK_MIGRATE_OUT:
                return ROLLBACK_MIGRATE_IN;
            default:
                return NOT_IN_MIGRATE;
        }
    }
}
