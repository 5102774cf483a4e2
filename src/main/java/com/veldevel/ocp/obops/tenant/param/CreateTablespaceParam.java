/*
 * Holds the name and encryption algorithm for a new tablespace.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Pattern;

import lombok.Data;

@Data
@Schema(description = "创建表空间参数")
public class CreateTablespaceParam {
    /**
     * Allows 2 to 32 characters, starting with a letter.
     */
    @Schema(description = "表空间名")
    @Pattern(regexp = "^[a-zA-Z][a-zA-Z_0-9]{1,31}$")
    private String name;

    @Schema(description = "加密算法")
    private String encryptionAlgorithm;
}
