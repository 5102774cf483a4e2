/*
 * A key-value distributed event named tenant-renamed that carries a tenant id with the tenant's
 * old and new names; Lombok supplies the getters and both an empty and an all-fields constructor.
 */
package com.veldevel.ocp.obops.event;

import com.veldevel.ocp.core.distributed.event.KeyValueDistributedEvent;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class TenantRenamedDistributedEvent extends KeyValueDistributedEvent {

    @Getter
    private Long tenantId;

    @Getter
    private String oldName;

    @Getter
    private String newName;

    @Override
    public String getName() {
        return "tenant-renamed";
    }
}
