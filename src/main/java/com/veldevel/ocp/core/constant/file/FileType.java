/*
 * Install-package kinds of a stored file; separate from the certificate FileType.
 */
package com.veldevel.ocp.core.constant.file;

public enum FileType {
    OB_AI_SERVER_INSTALL_PACKAGE,
    OB_BACKUP_OBS_INSTALL_PACKAGE,
    OB_SERVER_INSTALL_PACKAGE;
}
