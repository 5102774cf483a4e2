/*
 * Converts an ObParameterInfo entity into the API view of one cluster parameter. Both entity
 * constructors route through fillParamInfo, which copies the plain fields, maps the entity scope
 * to a ClusterParameterType and delegates the value range and default to ParameterValueFactory.
 * Lombok supplies accessors, a builder and no-arg and all-arg constructors for callers that
 * assemble the object directly.
 */
package com.veldevel.ocp.obops.parameter.model.cluster;

import com.veldevel.ocp.core.constant.ob.cluster.ClusterParameterType;
import com.veldevel.ocp.core.metadb.repo.ob.entity.EditionCompatibleType;
import com.veldevel.ocp.obops.parameter.model.ObParameterInfo;
import com.veldevel.ocp.obops.parameter.model.ParameterValueFactory;
import com.veldevel.ocp.obops.parameter.model.ParameterValueRange;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Schema(description = "OB 集群参数元信息")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ClusterParameterInfo {

    @Deprecated
    @Schema(description = "参数元信息 ID")
    private Long id;

    @Schema(description = "参数名")
    private String name;

    @Schema(description = "集群版本")
    private String version;

    @Schema(description = "参数分组")
    private String section;

    @Schema(description = "参数类型")
    private ClusterParameterType parameterType;

    @Schema(description = "参数兼容的发行版")
    private EditionCompatibleType editionCompatibleType;

    @Deprecated
    private String type;

    @Deprecated
    private String allowedStringValues;

    @Deprecated
    private String maxValue;

    @Deprecated
    private String minValue;

    @Schema(description = "取值范围")
    private ParameterValueRange valueRange;

    @Schema(description = "默认值")
    private String defaultValue;

    @Schema(description = "描述")
    private String description;

    @Schema(description = "是否重启生效")
    private Boolean needRestart;

    @Schema(description = "是否只读")
    private Boolean readonly;

    /**
     * The entity must be non-null, since fillParamInfo dereferences it at once.
     */
    public ClusterParameterInfo(ObParameterInfo entity) {
        fillParamInfo(entity);
    }

    /**
     * Lets a caller report a parameter by name even when no metadata entity was found; with a null
     * entity every field except name stays null.
     */
    public ClusterParameterInfo(String name, @Nullable ObParameterInfo entity) {
        if (entity != null) {
            fillParamInfo(entity);
        }
        // Assigned after fillParamInfo so the given name overrides the entity's own name.
        this.name = name;
    }

    private void fillParamInfo(ObParameterInfo entity) {
        this.id = entity.getId();
        this.name = entity.getName();
        this.version = entity.getVersion();
        this.section = entity.getSection();
        // The scope's value is looked up as a ClusterParameterType, so the two types must share
        // the same value strings.
        this.parameterType = ClusterParameterType.fromValue(entity.getScope().getValue());
        this.editionCompatibleType = entity.getEditionCompatibleType();
        // Old-style fields are still filled here alongside valueRange, so older consumers keep
        // getting the raw type, bounds and allowed values.
        this.type = entity.getType().toString();
        this.allowedStringValues = entity.getAllowedStringValues();
        this.maxValue = entity.getMaxValue();
        this.minValue = entity.getMinValue();

        // The range and default are derived from the whole entity by ParameterValueFactory rather
        // than copied from single fields.
        this.valueRange = ParameterValueFactory.getValueRange(entity);
        this.defaultValue = ParameterValueFactory.getDefaultValue(entity);

        this.description = entity.getDescription();
        this.needRestart = entity.getNeedRestart();
        this.readonly = entity.getReadonly();
    }

}
