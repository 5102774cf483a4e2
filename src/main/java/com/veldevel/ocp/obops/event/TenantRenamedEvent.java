/*
 * A Spring application event for a tenant rename, whose source object is an immutable context
 * holding the tenant id, the old name and the new name.
 */
package com.veldevel.ocp.obops.event;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.springframework.context.ApplicationEvent;

@Getter
public class TenantRenamedEvent extends ApplicationEvent {

    private final TenantRenamedContext context;

    public TenantRenamedEvent(Long tenantId, String oldName, String newName) {
        // Builds the context inside the this(...) call and hands it to the private constructor,
        // because super(...) must run first and needs that same context as the event source.
        this(TenantRenamedContext.builder()
                .tenantId(tenantId)
                .oldName(oldName)
                .newName(newName)
                .build());
    }

    private TenantRenamedEvent(TenantRenamedContext context) {
        super(context);
        this.context = context;
    }

    /**
     * Value-style holder: equals and hashCode compare all three fields, so two contexts for the
     * same rename are equal.
     */
    @Getter
    @Builder
    @EqualsAndHashCode
    @ToString
    public static final class TenantRenamedContext {

        private final Long tenantId;

        private final String oldName;

        private final String newName;

    }
}
