/*
 * Pairs a data-backup storage location and a log-backup storage location with a log storage mode
 * string, built through Lombok's builder or either constructor.
 */
package com.veldevel.ocp.obops.tenant.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class BackupStorageDisplayInfo {

    private String logStorageMode;
    private BackupStorageInfo backupStorageBaseInfo;
    private BackupStorageInfo logBackupStorageBaseInfo;
}
