/*
 * Contract for the lifecycle of individual arbitration services, as distinct from service groups.
 * Six operations (create, stop, start, restart, upgrade and delete) return a TaskInstance, so
 * callers follow their progress through the task engine. Lookups, tagging and take-over return
 * ArbitrationServiceInfo directly. Take-over has a separate pre-check that accepts the same
 * TakeOverArbitrationParam, so the check can run on exactly the input later passed to takeOver.
 */
package com.veldevel.ocp.obops.arbitration;

import com.veldevel.ocp.core.constant.ob.arbitration.ArbitrationServiceStatus;
import com.veldevel.ocp.core.tag.param.ResourceTagRequest;
import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.arbitration.model.ArbitrationParameterInfo;
import com.veldevel.ocp.obops.arbitration.model.ArbitrationServiceInfo;
import com.veldevel.ocp.obops.arbitration.param.ArbitrationStatusAnalyzeParam;
import com.veldevel.ocp.obops.arbitration.param.CreateArbitrationServiceParam;
import com.veldevel.ocp.obops.arbitration.param.StartArbitrationRequest;
import com.veldevel.ocp.obops.arbitration.param.StopArbitrationRequest;
import com.veldevel.ocp.obops.arbitration.param.TakeOverArbitrationParam;
import com.veldevel.ocp.obops.arbitration.param.TakeOverArbitrationPreCheckResult;
import com.veldevel.ocp.obops.arbitration.param.UpgradeArbitrationServiceParam;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.codec.ServerSentEvent;

import reactor.core.publisher.Flux;

public interface ArbitrationService {

    TaskInstance createArbitrationService(CreateArbitrationServiceParam param);

    ArbitrationServiceInfo getArbitrationService(Long id);

    /**
     * Narrows the services by cluster id, name, a status list and explicit ids, and returns the
     * one page that pageable selects.
     */
    Page<ArbitrationServiceInfo> listArbitrationServices(
            Long clusterId,
            String name,
            List<ArbitrationServiceStatus> statuses,
            List<Long> ids, Pageable pageable);

    TaskInstance stopArbitrationService(Long id, StopArbitrationRequest param);

    TaskInstance startArbitrationService(Long id, StartArbitrationRequest param);

    TaskInstance restartArbitrationService(Long id);

    TaskInstance upgradeArbitrationService(Long id,
            UpgradeArbitrationServiceParam param);

    TaskInstance deleteArbitrationService(Long id);

    /**
     * Looks up parameter metadata by arbitration version and parameter name.
     */
    List<ArbitrationParameterInfo> listArbitrationParameterInfos(
            String version,
            String name);

    ArbitrationServiceInfo tagResource(Long resourceId, List<ResourceTagRequest> tags);

    TakeOverArbitrationPreCheckResult takeOverPreCheck(TakeOverArbitrationParam param);

    ArbitrationServiceInfo takeOver(TakeOverArbitrationParam param);

    void moveOut(Long id);

    /**
     * Analyze the status of the arbitration.
     *
     * @param id the ID of the arbitration
     * @param param the parameters used for analysis
     * @return the analysis result
     */
    Flux<ServerSentEvent<String>> analyzeArbitrationServiceStatus(Long id, ArbitrationStatusAnalyzeParam param);

}
