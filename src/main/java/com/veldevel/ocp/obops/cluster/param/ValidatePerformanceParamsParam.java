/*
 * Carries an optional, possibly null, free-form string of object-storage performance parameters to
 * be validated.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@Schema(description = "校验对象存储性能参数传参")
public class ValidatePerformanceParamsParam {

    @Schema(description = "性能参数自由后缀串，如 max_iops=10000&max_bandwidth=1GB，可空")
    private String performanceParams;

}
