/*
 * Carries the input for a pre-check before taking over a cluster: address, port, credentials, VPC
 * and an optional cluster name. Bean validation requires the root password, address and port.
 * validate() then normalizes and checks connectionMode, so it should run before that field is
 * read.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.ocp.common.json.MaskField;
import com.veldevel.ocp.core.constant.OcpConstant;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.util.ExceptionUtils;
import com.veldevel.ocp.obsdk.connector.ConnectionMode;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
@Schema(description = "接管集群预检查传参")
public class TakeOverClusterPreCheckParam {

    @Schema(description = "连接方式，取值proxy|direct，缺省为direct")
    private String connectionMode;

    @Schema(description = "集群名，连接方式为proxy时必填")
    private String clusterName;

    @Schema(description = "VPC name")
    private String vpcName;

    /**
     * Excluded from JSON binding, so clients cannot set it; it stays the system VPC id unless code
     * assigns another.
     */
    @JsonIgnore
    private Long vpcId = OcpConstant.SYSTEM_VPC_ID;

    @Schema(description = "OB集群id，连接方式为proxy且待接管集群为备集群时必填")
    private Long obClusterId;

    @Schema(description = "root@sys 用户密码")
    @NotNull(message = "{error.common.field.value.not.null}")
    @MaskField
    private String rootSysPassword;

    @Schema(description = "proxyro@sys 用户密码")
    @MaskField
    private String proxyroPassword;

    /**
     * A request that omits this field keeps the initializer, so credentials are saved by default.
     */
    private boolean saveToCredential = true;

    @Schema(description = "集群连接地址")
    @NotNull(message = "{error.common.field.value.not.null}")
    private String address;

    @Schema(description = "集群连接端口")
    @NotNull(message = "{error.common.field.value.not.null}")
    private Integer port;

    public void validate() {
        // A null or empty mode becomes DIRECT's string form, so an omitted mode needs no cluster
        // name.
        if (StringUtils.isEmpty(connectionMode)) {
            connectionMode = ConnectionMode.DIRECT.toString();
        } else {
            ConnectionMode mode = ConnectionMode.fromValue(connectionMode);
            // Any parsed mode other than PROXY or DIRECT goes to the else branch and is rejected
            // with the invalid-mode code.
            if (ConnectionMode.PROXY.equals(mode) || ConnectionMode.DIRECT.equals(mode)) {
                if (ConnectionMode.PROXY.equals(mode)) {
                    // In proxy mode clusterName must be non-empty; the test and the
                    // cluster-name-empty code go to ExceptionUtils.illegalArgs.
                    ExceptionUtils.illegalArgs(StringUtils.isNotEmpty(clusterName),
                            ErrorCodes.OB_CLUSTER_TAKEOVER_CLUSTER_NAME_EMPTY);
                }
            } else {
                throw new com.veldevel.ocp.core.exception.IllegalArgumentException(
                        ErrorCodes.OB_CLUSTER_TAKEOVER_CONNECTION_MODE_INVALID);
            }
        }
    }

}
