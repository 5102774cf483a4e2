/*
 * Records whether a target server's data and log disks have enough available capacity for one
 * unit. checkDiskCapacity stores all four capacity values on the instance, then sets checkResult
 * to true only when both disks pass.
 */
package com.veldevel.ocp.obops.cluster.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 目标端server数据盘/日志盘容量检查结果
 */
@Schema(description = "目标端server数据盘/日志盘容量检查结果")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ServerCapacityCheckResult {

    private boolean checkResult;

    /**
     * 单位数据盘所需容量
     */
    private Double unitDataDiskRequiredCapacity;

    /**
     * 主机数据盘当前可用容量
     */
    private Double serverDataDiskCurrentCapacity;

    /**
     * 单位日志盘所需容量
     */
    private Double unitLogDiskRequiredCapacity;

    /**
     * 主机日志盘当前可用容量
     */
    private Double serverLogDiskCurrentCapacity;


    /**
     * 检查结果
     */
    public void checkDiskCapacity(Double serverDataDiskCurrentCapacity, Double unitDataDiskRequiredCapacity,
            Double serverLogDiskCurrentCapacity, Double unitLogDiskRequiredCapacity) {
        this.setServerLogDiskCurrentCapacity(serverLogDiskCurrentCapacity);
        this.setUnitLogDiskRequiredCapacity(unitLogDiskRequiredCapacity);
        // The comparison is strict, so equal values fail: 100 available against 100 required gives
        // false.
        boolean logCheckResult = serverLogDiskCurrentCapacity > unitLogDiskRequiredCapacity;
        this.setServerDataDiskCurrentCapacity(serverDataDiskCurrentCapacity);
        this.setUnitDataDiskRequiredCapacity(unitDataDiskRequiredCapacity);
        // Both arguments are unboxed here, so a null value throws NullPointerException after the
        // log fields have already been stored.
        boolean dataCheckResult = serverDataDiskCurrentCapacity > unitDataDiskRequiredCapacity;
        setCheckResult(dataCheckResult && logCheckResult);
    }
}
