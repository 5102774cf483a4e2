/*
 * Optional inputs for swapping an OB cluster's object storage credential and passing performance
 * settings as a free suffix string.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@Schema(description = "更换对象存储凭据传参")
public class ChangeObjectStorageCredentialParam {

    @Schema(description = "新对象存储凭据 ID，可空；为空或与当前相同表示不更换凭据")
    private Long credentialId;

    @Schema(description = "性能参数自由后缀串，如 max_iops=10000&max_bandwidth=1GB，可空")
    private String performanceParams;
}
