/*
 * Extends the common server model with a capacity check result, so a candidate target server and
 * its disk fit verdict travel together.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.obops.common.model.Server;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 表示数据迁移场景下目标服务器的信息，
 * 相比 {@link Server}，本类多了一个属性，
 * 即 {@link #serverCapacityCheckResult}，
 * 表示指定的数据盘/日志盘容量是否能放到当前服务器上。
 */
@Data
public class MigrationTargetServer extends Server {

    @Schema(description = "数据盘/日志盘容量检查结果")
    private ServerCapacityCheckResult serverCapacityCheckResult;

}
