/*
 * Backup and restore storage settings built from a BackupConfigParam, with getters that normalize
 * URLs. Every URL getter runs the stored value through formatUrl. The Sanitized variants then drop
 * a trailing slash, and the Complete variants also put the storage type's prefix in front. Because
 * getStorageUrl, getDataBackupUrl and getLogBackupUrl are written by hand, Lombok's @Data
 * generates only setters for those fields, and readers always see the formatted value.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.backup.core.enums.BackupStorageType;
import com.veldevel.ocp.obops.tenant.param.BackupConfigParam;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collections;
import java.util.List;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Data Structure for backup config.
 */
@Data
@Schema(description = "备份恢复配置")
public class BackupConfig {
    @Schema(description = "是否使用自定义的存储目录")
    private boolean useCustomStorage = false;
    @Schema(description = "是否来自备份策略")
    private boolean fromBackupStrategy = false;
    @Schema(description = "备份存储类型")
    private BackupStorageType backupStorageType;
    @Schema(description = "备份策略中的存储路径URL")
    private String storageUrl;
    @Schema(description = "数据备份地址，/backup/xxx/xxx，仅自定义存储配置时需要传")
    private String dataBackupUrl;
    @Schema(description = "日志备份地址，/backup/xxx/xxx，仅自定义存储配置时需要传")
    private String logBackupUrl;
    @Schema(description = "OssAccessKey|CosAccessKey 相关配置")
    private ObjectStorageSecretModel ossSecretModel;
    @Schema(description = "备份高级集合, 新增备份策略时指定, 无法被修改")
    private List<BackupAdvancedConfigModel> advancedConfigList = Collections.emptyList();

    @JsonIgnore
    public String getSanitizedStorageUrl() {
        // Example: " /backup//data/ " is formatted to "/backup/data/", then the trailing slash is
        // removed, giving "/backup/data". A null URL stays null all the way through.
        return StringUtils.removeEnd(formatUrl(storageUrl), "/");
    }

    @JsonIgnore
    public String getSanitizedDataBackupUrl() {
        return StringUtils.removeEnd(formatUrl(dataBackupUrl), "/");
    }

    @JsonIgnore
    public String getSanitizedCompleteStorageUrl() {
        return StringUtils.removeEnd(getCompleteUrl(storageUrl), "/");
    }

    @JsonIgnore
    public String getSanitizedCompleteDataBackupUrl() {
        return StringUtils.removeEnd(getCompleteUrl(dataBackupUrl), "/");
    }

    @JsonIgnore
    public String getSanitizedCompleteLogBackupUrl() {
        return StringUtils.removeEnd(getCompleteUrl(logBackupUrl), "/");
    }

    @JsonIgnore
    public String getCompleteUrl(String url) {
        // A null or empty url returns the empty string without reading backupStorageType. Any
        // other value needs backupStorageType to be set, or the getPrefix call throws a
        // NullPointerException.
        if (StringUtils.isEmpty(url)) {
            return StringUtils.EMPTY;
        }
        return backupStorageType.getPrefix() + formatUrl(url);
    }

    public String getStorageUrl() {
        return formatUrl(storageUrl);
    }

    public String getDataBackupUrl() {
        return formatUrl(dataBackupUrl);
    }

    public String getLogBackupUrl() {
        return formatUrl(logBackupUrl);
    }

    // strips whitespace and collapses repeated slashes
    private String formatUrl(String url) {
        // Null and empty values pass through unchanged, so the getters keep null distinct from
        // empty.
        if (StringUtils.isNotEmpty(url)) {
            return StringUtils.replaceAll(StringUtils.deleteWhitespace(url), "/{2,}", "/");
        }
        return url;
    }

    /**
     * A null param gives null. fromBackupStrategy is not copied and stays false. A null advanced
     * list in the param replaces the empty default list with null.
     */
    public static BackupConfig fromParam(BackupConfigParam backupConfigParam) {
        if (backupConfigParam == null) {
            return null;
        }
        BackupConfig backupConfig = new BackupConfig();
        backupConfig.setUseCustomStorage(backupConfigParam.isUseCustomStorage());
        backupConfig.setBackupStorageType(backupConfigParam.getBackupStorageType());
        backupConfig.setStorageUrl(backupConfigParam.getStorageUrl());
        backupConfig.setDataBackupUrl(backupConfigParam.getDataBackupUrl());
        backupConfig.setLogBackupUrl(backupConfigParam.getLogBackupUrl());
        backupConfig.setOssSecretModel(ObjectStorageSecretModel.fromParam(backupConfigParam.getOssSecretModel()));
        backupConfig.setAdvancedConfigList(
                BackupAdvancedConfigModel.fromParams(backupConfigParam.getAdvancedConfigList()));
        return backupConfig;
    }
}
