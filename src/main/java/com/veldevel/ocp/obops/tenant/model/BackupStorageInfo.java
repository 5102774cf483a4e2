/*
 * Carries one backup storage target through JSON binding and Bean Validation, and Lombok supplies
 * accessors and value equality, so instances with equal fields compare equal.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.backup.core.enums.BackupStorageType;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Schema(description = "备份恢复存储目录信息")
@NoArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class BackupStorageInfo {

    @NotNull
    @Schema(description = "存储类型")
    @JsonProperty
    private BackupStorageType backupStorageType;

    @NotEmpty
    @Schema(description = "存储目录")
    @Size(max = 1024, message = "{error.backup.config.name.invalid}")
    @JsonProperty
    private String storageUrl;

    @Valid
    @Schema(description = "OSS访问信息，仅在BackupStorageType为OSS时有效")
    @JsonProperty
    private ObjectStorageSecretModel objectStorageSecretModel;
}
