/*
 * Service contract for cluster parameter templates: paged listing, lookup, create, update and
 * delete, plus load-type templates, version-to-template relations, changing a cluster's load type,
 * and exporting or importing a template as a file.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.obops.cluster.model.ClusterLoadTypeParameterTemplate;
import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameterTemplate;
import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameterTemplateObVersionRelation;
import com.veldevel.ocp.obops.parameter.param.ClusterParameterTemplateParam;
import com.veldevel.ocp.obops.parameter.param.QueryClusterLoadTypeRequest;
import com.veldevel.ocp.obops.parameter.param.QueryClusterParameterTemplateParam;

import org.springframework.core.io.Resource;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

public interface ClusterParameterTemplateService {

    Page<ClusterParameterTemplate> listTemplates(QueryClusterParameterTemplateParam param, Pageable pageable);

    ClusterParameterTemplate findTemplate(long templateId);

    /**
     * Overload for load-type templates; its paging comes from the request instead of a separate
     * Pageable.
     */
    Page<ClusterLoadTypeParameterTemplate> listTemplates(QueryClusterLoadTypeRequest request);

    ClusterParameterTemplate createTemplate(ClusterParameterTemplateParam param);

    ClusterParameterTemplate updateTemplate(Long templateId, ClusterParameterTemplateParam param);

    void deleteTemplate(Long templateId);

    /**
     * Finds the template relation for a given version string.
     */
    ClusterParameterTemplateObVersionRelation getObVersionParameterTemplateRelation(String obVersion);

    void updateLoadType(Long clusterId, LoadType loadType);

    /**
     * Exports one template as a Spring Resource; parseClusterParameterTemplateFile reads such a
     * file back.
     */
    Resource exportClusterParameterTemplate(Long templateId);

    /**
     * Turns an uploaded multipart file into a template object.
     */
    ClusterParameterTemplate parseClusterParameterTemplateFile(MultipartFile file);
}
