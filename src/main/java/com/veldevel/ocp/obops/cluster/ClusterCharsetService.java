/*
 * Reads character sets and collations for one cluster. Character sets are also narrowed by tenant
 * mode, while collations come either as a list or as a map with Long keys.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;
import com.veldevel.ocp.obops.common.model.Charset;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObCollation;

import java.util.List;
import java.util.Map;

public interface ClusterCharsetService {

    List<Charset> listCharsets(Long clusterId, TenantMode tenantMode);

    List<ObCollation> listCollations(Long clusterId);

    Map<Long, ObCollation> getCollationMap(Long clusterId);
}
