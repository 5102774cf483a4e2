/*
 * Holds peak performance figures for CPU, memory and IO, serialized by Jackson under snake_case
 * JSON names and described for the API schema. Lombok supplies accessors, toString and
 * field-by-field equality.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Schema(description = "性能峰值")
@NoArgsConstructor
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PerformanceTop {

    @JsonProperty("cpu_percent")
    @Schema(description = "CPU 使用率")
    private Double cpuPercent;

    @JsonProperty("memory_percent")
    @Schema(description = "内存 使用率")
    private Double memoryPercent;

    @JsonProperty("iops")
    @Schema(description = "iops")
    private Double iops;

    @JsonProperty("max_io_util")
    @Schema(description = "io 占比")
    private Double maxIoUtil;

    /**
     * Per the schema descriptions, the read and write figures are bytes per second, unlike the
     * percentage fields above.
     */
    @JsonProperty("io_read_byte")
    @Schema(description = "io 读字节/秒")
    private Double ioReadByte;

    @JsonProperty("io_write_byte")
    @Schema(description = "io 写字节/秒")
    private Double ioWriteByte;
}
