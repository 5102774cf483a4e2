/*
 * An IP with the ports to probe on it; the builder default keeps the list non-null unless it is
 * set explicitly.
 */
package com.veldevel.ocp.executor.model.compute;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CheckPortConnectItem {

    private String ip;

    @Builder.Default
    private List<Integer> portList = new ArrayList<>();
}
