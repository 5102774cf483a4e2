/*
 * Service contract for a cluster's parameters: listing them in several scopes, batch updates, a
 * paged change history, and metadata lookups filtered by name, type, edition and version.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.core.constant.ob.cluster.ClusterParameterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObEdition;
import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameter;
import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameterChange;
import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameterInfo;
import com.veldevel.ocp.obops.parameter.param.QueryClusterParameterParam;
import com.veldevel.ocp.obops.parameter.param.SetClusterParameterParam;

import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Set;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ClusterParameterService {

    List<ClusterParameter> listParameters(Long clusterId);

    /**
     * Overload that takes its filters from a query object instead of a bare cluster id.
     */
    List<ClusterParameter> listParameters(QueryClusterParameterParam param);

    List<ClusterParameter> listObClusterParameters(Long clusterId);

    List<ClusterParameter> listObTenantParameters(Long clusterId);

    List<ClusterParameter> listStartupParameters(Long clusterId);

    void batchUpdateParameters(Long clusterId, List<SetClusterParameterParam> params);

    /**
     * Same inputs as batchUpdateParameters; the name marks it as also covering hidden parameters.
     */
    void batchUpdateParametersIncludeHidden(Long clusterId, List<SetClusterParameterParam> params);

    /**
     * Pages the change records of one cluster within a time window, narrowed by parameter name and
     * operator.
     */
    Page<ClusterParameterChange> findParameterChanges(long clusterId,
            OffsetDateTime startTime, OffsetDateTime endTime,
            String paramName, String operator,
            Pageable pageable);

    /**
     * Every filter is nullable; the result is a set, so entries equal under the info type's
     * equality appear once.
     */
    Set<ClusterParameterInfo> listClusterParameterInfo(@Nullable String name, @Nullable List<ClusterParameterType> types,
            @Nullable ObEdition edition, @Nullable String version);

    ClusterParameterInfo getObClusterParameterInfo(String name);

    /**
     * Overload that also takes a nullable version.
     */
    ClusterParameterInfo getObClusterParameterInfo(String name, @Nullable String version);

    /**
     * Deletes one change record by its id.
     */
    void deleteParameterChangeRecord(long id);
}
