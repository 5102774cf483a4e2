package com.veldevel.ocp.compute.host;

import com.veldevel.ocp.executor.model.pkg.PackageInfo;

import java.util.List;

public interface HostOperationService {

    /**
     * The installed packages named packageName on the host.
     */
    List<PackageInfo> getPackageInfo(Long hostId, String packageName);
}
