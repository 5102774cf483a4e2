package com.veldevel.ocp.core.common;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class CommonCheckResult {

    private Boolean valid = true;
    private List<CheckErrorItem> checkResults = new ArrayList<>();

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class CheckErrorItem {
        private String errorCode;
        private String errorMessage;
        private Object extraInfo;
        private boolean warning;
    }
}
