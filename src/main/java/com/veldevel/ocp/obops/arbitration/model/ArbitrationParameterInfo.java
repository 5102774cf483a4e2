/*
 * Response model for one arbitration service parameter, holding its metadata id, name and version,
 * the allowed value range, default and recommended values, and restart and read-only flags. Lombok
 * supplies accessors, a builder and both no-arg and all-args constructors. A further constructor
 * fills every field from an ArbitrationParameterEntity.
 */
package com.veldevel.ocp.obops.arbitration.model;

import com.veldevel.ocp.core.metadb.repo.arbitration.ArbitrationParameterEntity;
import com.veldevel.ocp.obops.parameter.model.ParameterValueFactory;
import com.veldevel.ocp.obops.parameter.model.ParameterValueRange;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Schema(description = "仲裁服务参数信息")
@Data
@Builder
public class ArbitrationParameterInfo {

    @Schema(description = "参数元信息 ID")
    private Long id;

    @Schema(description = "参数名")
    private String name;

    @Schema(description = "集群版本")
    private String version;

    @Schema(description = "取值范围")
    private ParameterValueRange valueRange;

    @Schema(description = "默认值")
    private String defaultValue;

    @Schema(description = "建议值")
    private String recommendValue;

    @Schema(description = "描述")
    private String description;

    /**
     * Boxed Boolean, so it is null when the object comes from the no-arg constructor or the
     * builder leaves it unset; the same holds for readonly.
     */
    @Schema(description = "是否重启生效")
    private Boolean needRestart;

    @Schema(description = "是否只读")
    private Boolean readonly;

    public ArbitrationParameterInfo(ArbitrationParameterEntity entity) {
        fillParamInfo(entity);
    }

    private void fillParamInfo(ArbitrationParameterEntity entity) {
        this.id = entity.getId();
        this.name = entity.getName();
        this.version = entity.getVersion();
        // The value range and the default value are derived by ParameterValueFactory from the
        // whole entity, while the other fields are copied straight from single entity getters.
        this.valueRange = ParameterValueFactory.getValueRange(entity);
        this.defaultValue = ParameterValueFactory.getDefaultValue(entity);
        this.recommendValue = entity.getRecommendValue();
        this.description = entity.getDescription();
        this.needRestart = entity.getNeedRestart();
        this.readonly = entity.getReadonly();
    }

}
