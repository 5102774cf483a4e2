/*
 * Stand-in for the host agents' package queries: it keeps, per host, the packages its caller records
 * as installed and lists those with the asked name. An unknown host throws, as an unreachable
 * agent would.
 */
package com.veldevel.ocp.compute.host;

import com.veldevel.ocp.executor.model.pkg.PackageInfo;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class InMemoryHostOperationService implements HostOperationService {

    private final Map<Long, List<PackageInfo>> packagesByHost = new ConcurrentHashMap<>();

    public void addHost(Long hostId) {
        packagesByHost.computeIfAbsent(hostId, id -> new CopyOnWriteArrayList<>());
    }

    public void install(Long hostId, PackageInfo packageInfo) {
        packagesByHost.computeIfAbsent(hostId, id -> new CopyOnWriteArrayList<>()).add(packageInfo);
    }

    @Override
    public List<PackageInfo> getPackageInfo(Long hostId, String packageName) {
        List<PackageInfo> packages = packagesByHost.get(hostId);
        if (packages == null) {
            throw new NoSuchElementException("host not found, id=" + hostId);
        }
        return packages.stream().filter(p -> p.getName().equals(packageName)).collect(Collectors.toList());
    }
}
