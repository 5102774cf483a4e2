/*
 * Carries one tenant's compaction and freeze settings as a plain bean: Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, and the Swagger annotations describe each field
 * for the API.
 */
package com.veldevel.ocp.obops.tenant.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@Schema(description = "租户Compaction配置")
public class TenantCompactionSetting {
    @Schema(description = "租户ID")
    private Long tenantId;

    @Schema(description = "租户名")
    private String tenantName;

    @Schema(description = "每日租户合并时间 每日合并时间，范围 [00：00-24：00]")
    private String majorFreezeDutyTime = "02:00";

    @Schema(description = "租户合并线程数，租户合并CPU权重")
    private Integer majorCompactionThreadScore;

    @Schema(description = "触发 L0或者L1 compaction 的最大L0 + L1的sstable个数")
    private Integer minorCompactTrigger;

    @Schema(description = "触发大版本合并的转储次数")
    private Integer majorCompactTrigger;

    @Schema(description = "转储线程数，转储CPU权重")
    private Integer miniCompactionThreadScore;

    @Schema(description = "转储内存水位百分比，memstore占用的内存到达这一水位，就会触发转储")
    private Integer freezeTriggerPercentage = 86;
}
