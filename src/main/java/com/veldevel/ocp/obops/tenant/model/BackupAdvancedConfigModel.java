/*
 * Backup advanced setting: a name with one or more values, converted from request params and from
 * stored DTOs. Both conversions serialize the source to JSON and read it back as this class, so
 * fields are matched by JSON property name. A field the source lacks stays null.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.core.metadb.repo.ob.entity.BackupAdvancedConfigDto;
import com.veldevel.ocp.obops.tenant.param.BackupAdvancedConfigParam;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 备份高级配置信息
 */
@Data
@NoArgsConstructor
@Schema(description = "备份高级配置信息")
public class BackupAdvancedConfigModel {
    @NotEmpty
    private String name;

    @NotEmpty
    @Size(min = 1)
    private List<String> values;

    public static BackupAdvancedConfigModel fromParam(BackupAdvancedConfigParam param) {
        return JsonUtils.fromJson(JsonUtils.toJsonString(param), BackupAdvancedConfigModel.class);
    }

    /**
     * Returns null rather than an empty list for null input, so BackupConfig.fromParam passes null
     * straight on. Each element goes through its own JSON round trip.
     */
    public static List<BackupAdvancedConfigModel> fromParams(List<BackupAdvancedConfigParam> params) {
        if (params == null) {
            return null;
        }
        return params.stream()
                .map(BackupAdvancedConfigModel::fromParam)
                .collect(Collectors.toList());
    }

    public static BackupAdvancedConfigModel fromBackupAdvancedConfigDto(BackupAdvancedConfigDto backupAdvancedConfigDto) {
        return JsonUtils.fromJson(JsonUtils.toJsonString(backupAdvancedConfigDto), BackupAdvancedConfigModel.class);
    }

    /**
     * Follows the same rule as fromParams: null in gives null out, and otherwise each DTO is
     * converted on its own.
     */
    public static List<BackupAdvancedConfigModel> fromBackupAdvancedConfigDtos(
            List<BackupAdvancedConfigDto> backupAdvancedConfigDtos) {
        if (backupAdvancedConfigDtos == null) {
            return null;
        }
        return backupAdvancedConfigDtos.stream()
                .map(BackupAdvancedConfigModel::fromBackupAdvancedConfigDto)
                .collect(Collectors.toList());
    }
}
