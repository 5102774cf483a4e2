package com.veldevel.ocp.core.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLMapper;
import com.veldevel.ocp.core.model.ob.ObDepCompatConfigFile;

import java.io.File;
import java.io.IOException;

import org.springframework.stereotype.Component;

/**
 * Reads a version's dependency-compatibility file, a YAML document such as
 * {@code java:\n  jar: "1.0.1"}.
 */
@Component
public class ObDepCompatYamlParser {

    /**
     * Ignoring unknown properties lets files with extra keys parse; only java.jar is mapped.
     */
    private final ObjectMapper mapper = YAMLMapper.builder()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .build();

    /**
     * Unreadable files and malformed YAML both surface as IOException or one of its subclasses
     * from Jackson.
     */
    public ObDepCompatConfigFile parseDepsCompatFile(File file) throws IOException {
        return mapper.readValue(file, ObDepCompatConfigFile.class);
    }

    /**
     * Only checks for null; a file with no java section still passes.
     */
    public boolean validateConfig(ObDepCompatConfigFile config) {
        return config != null;
    }
}
