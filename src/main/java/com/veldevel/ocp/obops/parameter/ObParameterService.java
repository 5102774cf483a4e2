/*
 * Service contract for database parameters: metadata lookups filtered by version, name, edition
 * and scope; reading cluster and tenant values, hidden ones included; setting values per cluster
 * or per tenant; and saving metadata along with its links to a version.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.core.constant.ob.cluster.ObEdition;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObParameterMetaEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObParameterMetaVersionAssociationEntity;
import com.veldevel.ocp.obops.parameter.model.ObParameterInfo;
import com.veldevel.ocp.obops.parameter.model.ObParameterValue;
import com.veldevel.ocp.obsdk.operator.ParameterOperator;
import com.veldevel.ocp.obsdk.operator.parameter.model.ObParameterScope;
import com.veldevel.ocp.obsdk.operator.parameter.model.SetObParameter;

import jakarta.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface ObParameterService {

    List<ObParameterInfo> listParameterInfo(@Nullable String version);

    List<ObParameterInfo> listClusterParameterInfo(@Nullable String version);

    List<ObParameterInfo> listTenantParameterInfo(@Nullable String version);

    /**
     * Broadest listing; each filter is nullable.
     */
    List<ObParameterInfo> listParameterInfo(@Nullable String version, @Nullable String name, @Nullable ObEdition edition,
            @Nullable List<ObParameterScope> scopes);

    /**
     * Lookups by name return Optional, so an unknown name gives an empty result instead of null.
     */
    Optional<ObParameterInfo> getClusterParameterInfoByName(String name, @Nullable String version);

    Optional<ObParameterInfo> getTenantParameterInfoByName(String name, @Nullable String version);

    Optional<ObParameterInfo> getParameterInfo(String name, @Nullable String version);

    /**
     * Overloads add a scope, then an edition; each added argument is nullable.
     */
    Optional<ObParameterInfo> getParameterInfo(String name, @Nullable ObParameterScope scope,
            @Nullable String version);

    Optional<ObParameterInfo> getParameterInfo(String name, @Nullable ObParameterScope scope,
            @Nullable ObEdition edition, @Nullable String version);

    List<ObParameterValue> listClusterParameters(Long clusterId);

    Optional<ObParameterValue> getClusterParameter(Long clusterId, String name);

    /**
     * Reads through a caller-supplied ParameterOperator instead of one resolved from a cluster id.
     */
    Optional<ObParameterValue> getClusterParameter(ParameterOperator operator, String name);

    Optional<ObParameterValue> getHiddenClusterParameter(Long clusterId, String name);

    Optional<ObParameterValue> getHiddenClusterParameter(ParameterOperator parameterOperator, String name);

    List<ObParameterValue> listTenantParameters(Long clusterId);

    Optional<ObParameterValue> getTenantParameter(Long clusterId, String name);

    Optional<ObParameterValue> getHiddenTenantParameter(Long clusterId, String name);

    /**
     * The map form takes name and value strings; the list overload takes prepared SetObParameter
     * inputs.
     */
    void setClusterParameters(Long clusterId, Map<String, String> parameters);

    void setClusterParameters(Long clusterId, List<SetObParameter> parameters);

    /**
     * Sets tenant parameters while keyed by a cluster id rather than a tenant id.
     */
    void setTenantParametersFromCluster(Long clusterId, List<SetObParameter> parameters);

    /**
     * Keyed by tenant id, with map and list forms like the cluster setters.
     */
    void setTenantParameters(Long tenantId, Map<String, String> parameters);

    void setTenantParameters(Long tenantId, List<SetObParameter> parameters);

    boolean isHiddenParameter(String name);

    /**
     * Takes a nullable version along with the name.
     */
    boolean isReadonlyParameter(@Nullable String version, String name);

    /**
     * Saves metadata entities and returns the saved list.
     */
    List<ObParameterMetaEntity> saveObParameterMeta(List<ObParameterMetaEntity> entities);

    /**
     * Links a version string to a list of metadata ids and returns the saved association.
     */
    ObParameterMetaVersionAssociationEntity saveObParameterMetaVersionAssociation(String version, List<Long> ids);
}
