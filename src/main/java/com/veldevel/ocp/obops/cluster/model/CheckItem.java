/*
 * Holds one check outcome: its i18nKey, arguments, and whether it passed.
 */
package com.veldevel.ocp.obops.cluster.model;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class CheckItem {

    private String i18nKey;
    private Object[] args;
    private boolean valid;
}
