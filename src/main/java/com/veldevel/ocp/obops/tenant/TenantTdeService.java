/*
 * Declares TDE operations for tenants: paged TDE info listing filtered by credential id and name,
 * enabling TDE singly or in batch, listing encryption algorithms, creating tablespaces, and paged
 * listing of encrypted tablespaces and of encrypted tables within a named tablespace.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.tenant.model.EncryptedTable;
import com.veldevel.ocp.obops.tenant.model.EncryptionAlgorithms;
import com.veldevel.ocp.obops.tenant.model.Tablespace;
import com.veldevel.ocp.obops.tenant.model.TenantTdeInfo;
import com.veldevel.ocp.obops.tenant.param.BatchEnableTdeParam;
import com.veldevel.ocp.obops.tenant.param.CreateTablespaceParam;
import com.veldevel.ocp.obops.tenant.param.EnableTdeParam;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface TenantTdeService {

    Page<TenantTdeInfo> listTenantTdeInfos(Long tdeCredentialId, String name, Pageable pageable);

    /**
     * Both enable calls return a TaskInstance, so encryption runs as task work; TenantDaoManager's
     * deprecated batchUpdateTenantTdeCmkId directs callers here.
     */
    TaskInstance enableTde(Long tenantId, EnableTdeParam param);

    TaskInstance batchEnableTde(BatchEnableTdeParam request);

    EncryptionAlgorithms listAllEncryptionAlgorithms();

    Tablespace createTablespace(Long tenantId, CreateTablespaceParam param);

    Page<Tablespace> listEncryptedTablespace(Long tenantId, Pageable pageable);

    /**
     * Narrows the listing to one tablespace by name and returns a page of encrypted tables.
     */
    Page<EncryptedTable> listEncryptedTables(Long tenantId, String tablespaceName, Pageable pageable);

}
