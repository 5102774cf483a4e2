package com.veldevel.backup.core.obsdk.model;

import lombok.Data;

@Data
public class ObDataBackupTask {
}
