package com.veldevel.ocp.executor.model.compute;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CheckPortConnectResult {

    /**
     * True when no probed port could be connected.
     */
    private boolean allNotConnectable;

    /**
     * One item per IP with only the ports that could not be connected.
     */
    private List<CheckPortConnectItem> failedList = new ArrayList<>();
}
