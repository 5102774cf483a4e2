/*
 * Holds two sets of user names, the creators and the updaters of templates.
 */
package com.veldevel.ocp.obops.parameter.model.cluster;

import java.util.Set;

import lombok.Data;

@Data
public class ClusterParameterTemplateFilterMeta {

    private Set<String> createUsers;

    private Set<String> updateUsers;

}
