/*
 * Lombok @Data type with no fields, so equals always holds between instances.
 */
package com.veldevel.ocp.core.metadb.dao.stats;

import lombok.Data;

@Data
public class AllTenantsCompactionStats {
}
