/*
 * Collects the IP-and-port items to check.
 */
package com.veldevel.ocp.executor.model.compute.request;

import com.veldevel.ocp.executor.model.compute.CheckPortConnectItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CheckPortConnectRequest {

    private List<CheckPortConnectItem> items = new ArrayList<>();

    /**
     * Appends in call order; putting the same IP twice keeps both items.
     */
    public void put(CheckPortConnectItem item) {
        items.add(item);
    }
}
