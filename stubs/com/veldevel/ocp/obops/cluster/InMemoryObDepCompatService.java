/*
 * Stand-in for the host platform's store of dependency-compatibility files: it keeps the file
 * content saved per short version in memory and hands it out as a local file. Storing uploaded files
 * and listing object-storage metas are not used by this library and throw
 * UnsupportedOperationException.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.storage.object.model.ObjectStorageMeta;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryObDepCompatService implements ObDepCompatService {

    private final Map<String, String> contents = new ConcurrentHashMap<>();

    @Override
    public void saveObDepCompatFile(String obVersion, String content) {
        contents.put(new ObVersion(obVersion).getShortVersion(), content);
    }

    @Override
    public Optional<File> getObDepCompatFile(ObVersion obVersion) {
        String content = contents.get(obVersion.getShortVersion());
        if (content == null) {
            return Optional.empty();
        }
        try {
            File file = Files.createTempFile("ob-dep-compat-", ".yaml").toFile();
            file.deleteOnExit();
            Files.writeString(file.toPath(), content, StandardCharsets.UTF_8);
            return Optional.of(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void saveObDepCompatFile(File localFile) {
        throw new UnsupportedOperationException("saveObDepCompatFile");
    }

    @Override
    public Optional<ObjectStorageMeta> findObDepCompatFileMeta(String obVersion) {
        throw new UnsupportedOperationException("findObDepCompatFileMeta");
    }
}
