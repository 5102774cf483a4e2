/*
 * Service contract for system variables: metadata lookups by version, setting variables on a
 * cluster from a map or from prepared inputs, and saving metadata along with its links to a
 * version.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObSystemVariableMetaEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObSystemVariableMetaVersionAssociationEntity;
import com.veldevel.ocp.obops.parameter.model.ObSystemVariableInfo;
import com.veldevel.ocp.obsdk.accessor.variable.model.SetVariableInput;

import jakarta.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface ObSystemVariableService {

    List<ObSystemVariableInfo> listVariableInfo(@Nullable String version);

    Optional<ObSystemVariableInfo> getVariableInfo(@Nullable String version, String name);

    void setVariables(Long clusterId, Map<String, String> params);

    void setVariables(Long clusterId, List<SetVariableInput> variables);

    /**
     * Builds one input from a name, a value and an optional scope, in the form that the list
     * overload of setVariables accepts.
     */
    SetVariableInput buildSetVariableInput(String name, String value, @Nullable String scope);

    List<ObSystemVariableMetaEntity> saveObSystemVariableMeta(List<ObSystemVariableMetaEntity> entities);

    /**
     * Links a version string to a list of variable metadata ids.
     */
    ObSystemVariableMetaVersionAssociationEntity saveObSystemVariableMetaVersionAssociation(
            String version, List<Long> ids);
}
