/*
 * Carries backup storage settings, built either from a BackupConfig model through fromBackupConfig
 * or through the Lombok builder and setters. The three URL getters normalise the stored value on
 * each read via formatUrl, so setters keep the raw text while readers always see whitespace
 * removed and runs of slashes collapsed.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.backup.core.enums.BackupStorageType;
import com.veldevel.ocp.common.util.StringUtils;
import com.veldevel.ocp.obops.tenant.model.BackupConfig;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BackupConfigParam {

    @Schema(description = "是否使用自定义的存储目录")
    private boolean useCustomStorage = false;

    @Schema(description = "备份存储类型")
    private BackupStorageType backupStorageType;

    @Schema(description = "备份策略中的存储路径URL")
    private String storageUrl;

    @Schema(description = "数据备份地址，/backup/xxx/xxx，仅自定义存储配置时需要传")
    private String dataBackupUrl;

    @Schema(description = "日志备份地址，/backup/xxx/xxx，仅自定义存储配置时需要传")
    private String logBackupUrl;

    @Schema(description = "OssAccessKey|CosAccessKey 相关配置")
    private ObjectStorageSecretParam ossSecretModel;

    @Valid
    @Schema(description = "备份高级参数集合, 新增时指定, 无法被修改")
    @Builder.Default
    private List<BackupAdvancedConfigParam> advancedConfigList = Collections.emptyList();

    public String getStorageUrl() {
        return formatUrl(this.storageUrl);
    }

    public String getDataBackupUrl() {
        return formatUrl(this.dataBackupUrl);
    }

    public String getLogBackupUrl() {
        return formatUrl(this.logBackupUrl);
    }

    /**
     * Example: " /backup//a///b " becomes "/backup/a/b"; null or empty input skips the isNotEmpty
     * branch and is returned as given.
     */
    private String formatUrl(String url) {
        if (StringUtils.isNotEmpty(url)) {
            /* 去除所有空格；将所有相邻出现两次以上的 /，替换为单个 / */
            return StringUtils.replaceAll(StringUtils.deleteWhitespace(url), "/{2,}", "/");
        }
        return url;
    }

    /**
     * Returns null for a null model; otherwise copies each field, converting the secret and
     * advanced configs through their own fromModel helpers, and the copied URLs are normalised
     * only when read back.
     */
    public static BackupConfigParam fromBackupConfig(BackupConfig backupConfig) {
        if (backupConfig == null) {
            return null;
        }
        BackupConfigParam param = new BackupConfigParam();
        param.setUseCustomStorage(backupConfig.isUseCustomStorage());
        param.setBackupStorageType(backupConfig.getBackupStorageType());
        param.setStorageUrl(backupConfig.getStorageUrl());
        param.setDataBackupUrl(backupConfig.getDataBackupUrl());
        param.setLogBackupUrl(backupConfig.getLogBackupUrl());
        param.setOssSecretModel(ObjectStorageSecretParam.fromModel(backupConfig.getOssSecretModel()));
        param.setAdvancedConfigList(BackupAdvancedConfigParam.fromModels(backupConfig.getAdvancedConfigList()));

        return param;
    }
}
