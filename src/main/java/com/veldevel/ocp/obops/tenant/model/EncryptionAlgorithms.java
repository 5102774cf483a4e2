/*
 * Wraps the names of the supported encryption algorithms as one API object.
 */
package com.veldevel.ocp.obops.tenant.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "OB支持的全量加密算法")
public class EncryptionAlgorithms {
    @Schema(description = "OB自持的全量加密算法")
    private List<String> encryptionAlgorithms;
}
